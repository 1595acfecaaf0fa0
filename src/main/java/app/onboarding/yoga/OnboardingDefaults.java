/*
 * Holds one stored composable lambda, DEFAULT_CONFIG, that renders YogaTypeOnBoardingScreen for a
 * given OnBoardingBackHandlerState.
 */
package app.onboarding.yoga;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class OnboardingDefaults {
    public static final OnboardingDefaults INSTANCE = new OnboardingDefaults();
    public static final ComposableLambdaImpl DEFAULT_CONFIG = new ComposableLambdaImpl(85301921, false, (kotlin.jvm.functions.Function3<app.listitem.OnBoardingBackHandlerState, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (state, composer, changed) -> {
        // changed & 14 keeps only the change bits that describe the first argument, the state.
        YogaTypeOnBoardingScreenKt.YogaTypeOnBoardingScreen(state, composer, changed & 14);
        return kotlin.Unit.INSTANCE;
    });
}
