package onboarding5

/**
 * The name the onboarding module gives the environment its screens are handed
 * (app.function.GuidesPurchaseSetup; app.lifecycle.MainNavigator casts it to OnboardingEnvironment).
 */
typealias Environment2 = app.onboarding.screens.OnboardingEnvironment
