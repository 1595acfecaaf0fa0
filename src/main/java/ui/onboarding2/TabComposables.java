/*
 * Creates one ComposableLambdaImpl around OnboardingBuilderContent.INSTANCE at class load and
 * exposes it as tabLambda.
 */
package ui.onboarding2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class TabComposables {
    public static final TabComposables instance = new TabComposables();
    public static final ComposableLambdaImpl tabLambda;

    static {
        OnboardingBuilderContent content = OnboardingBuilderContent.INSTANCE;
        tabLambda = new ComposableLambdaImpl(-2111457089, false, content);
    }
}
