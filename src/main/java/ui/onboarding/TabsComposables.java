/*
 * Holds one composable lambda wrapping the onboarding content. It is created once at class load
 * with a fixed group key and is not tracked.
 */
package ui.onboarding;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class TabsComposables {
    public static final TabsComposables INSTANCE = new TabsComposables();
    public static final ComposableLambda content;

    static {
        kotlin.jvm.functions.Function3 onBoardingContent = OnBoardingContent.instance;
        content = new ComposableLambdaImpl(1221928857, false, onBoardingContent);
    }
}
