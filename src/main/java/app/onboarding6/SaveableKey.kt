package app.onboarding6

import onboarding6.screenKey
import onboarding7.OnboardingScreenDestination

/** The key under which the screen's saved state is kept in the onboarding's SaveableStateHolder. */
fun saveableKey(state: OnboardingScreenDestination): String = state.screenKey()
