package app.onboarding16;

public final class OnboardingSingletons {
    public static final OnboardingSingletons INSTANCE = new OnboardingSingletons();
    public static final g0.b_2 contentLambda;

    static {
        OnBoardingScreenContent onboardingScreenContent = OnBoardingScreenContent.instance;

        // Created once at class initialization and shared. It wraps
        // OnBoardingScreenContent.instance.
        contentLambda = new g0.b_2(327125902, false, onboardingScreenContent);
    }
}
