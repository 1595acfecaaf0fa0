package app.onboarding.yoga;

import app.runtime.b_2;

public final class OnboardingDefaults {
    public static final OnboardingDefaults INSTANCE = new OnboardingDefaults();
    /**
     * Default configuration entry pointing at the yoga type onboarding screen.
     */
    public static final b_2 DEFAULT_CONFIG = new b_2(85301921, false, YogaTypeOnBoardingScreen.INSTANCE);
}
