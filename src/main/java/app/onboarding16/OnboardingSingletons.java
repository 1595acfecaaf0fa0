/*
 * Holds one static ComposableLambdaImpl wrapping OnBoardingScreenContent.instance, created once
 * during class initialization with a fixed integer key and false as its second argument.
 */
package app.onboarding16;

public final class OnboardingSingletons {
    public static final OnboardingSingletons INSTANCE = new OnboardingSingletons();
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl contentLambda;

    static {
        kotlin.jvm.functions.Function3 onboardingScreenContent = OnBoardingScreenContent.instance;

        contentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(327125902, false, onboardingScreenContent);
    }
}
