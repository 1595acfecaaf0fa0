/*
 * Creates composable lambdas once, at class load; contentLambda wraps the onboarding screen
 * content with its own key and tracked set to false.
 */
package app.onboarding7;

public final class LambdaHolder {
    public static final LambdaHolder INSTANCE = new LambdaHolder();
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl contentLambda;

    static {
        contentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(642768264, false, OnBoardingScreenContentKt.getOnBoardingScreenContent());
        new androidx.compose.runtime.internal.ComposableLambdaImpl(1090020876, false, ContentLambda.INSTANCE);
    }
}
