/*
 * Holds one ComposableLambdaImpl wrapping OnBoardingScreenContent.instance, built once when the
 * class loads, so every reader of cachedLambda gets the same object.
 */
package app.onboarding.screen;

public final class ComposableCache {
    public static final ComposableCache instance = new ComposableCache();
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cachedLambda;

    public ComposableCache() {
    }

    static {
        OnBoardingScreenContent content = OnBoardingScreenContent.instance;
        cachedLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(146223261, false, content);
    }
}
