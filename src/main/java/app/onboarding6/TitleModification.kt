package app.onboarding6

/**
 * A legacy screen's title override ("title_modification"): a key and its title string. The screens
 * fall back to one of OnboardingQuestion's entries (HAVE_ACCOUNT, CHOOSE_YOUR_YOGA_TYPE) when the
 * config has none.
 */
typealias TitleModification = OnboardingQuestion
