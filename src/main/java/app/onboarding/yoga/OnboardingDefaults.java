package app.onboarding.yoga;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class OnboardingDefaults {
    public static final OnboardingDefaults INSTANCE = new OnboardingDefaults();
    /**
     * Default configuration entry pointing at the yoga type onboarding screen.
     */
    public static final ComposableLambdaImpl DEFAULT_CONFIG = new ComposableLambdaImpl(85301921, false, YogaTypeOnBoardingScreen.INSTANCE);
}
