package app.onboarding7;

public final class LambdaHolder {
    public static final LambdaHolder INSTANCE = new LambdaHolder();
    /**
     * Wrapper around OnBoardingScreenContent, built once when the class loads.
     */
    public static final g0.b_2 contentLambda;

    static {
        contentLambda = new g0.b_2(642768264, false, OnBoardingScreenContent.INSTANCE);
        new g0.b_2(1090020876, false, ContentLambda.INSTANCE);
    }
}
