package app.onboarding.screen;

public final class ComposableCache {
    public static final ComposableCache instance = new ComposableCache();
    public static final g0.b_2 cachedLambda;

    public ComposableCache() {
    }

    static {
        OnBoardingScreenContent content = OnBoardingScreenContent.instance;
        // Built once when the class loads, so every use shares one wrapper around
        // OnBoardingScreenContent.instance.
        cachedLambda = new g0.b_2(146223261, false, content);
    }
}
