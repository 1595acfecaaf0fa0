/*
 * Creates once, at class load, a ComposableLambdaImpl around the Function3 from
 * getAnimatedAlphaVisibilityContent and exposes it with INSTANCE as static fields.
 */
package app.navigation5;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function3;

public final class ThemeCache {
    public static final ThemeCache INSTANCE;
    public static final ComposableLambdaImpl themedContent;

    static {
        INSTANCE = new ThemeCache();
        Function3 content = AnimatedAlphaVisibilityContentKt.getAnimatedAlphaVisibilityContent();
        themedContent = new ComposableLambdaImpl(1996932767, false, content);
    }
}
