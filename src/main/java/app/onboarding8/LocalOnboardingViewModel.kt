package app.onboarding8

import androidx.compose.runtime.staticCompositionLocalOf
import onboarding6.OnboardingViewModel

/**
 * Defaults to null, so readers outside the provider below get null.
 */
val LocalOnboardingViewModel = staticCompositionLocalOf<OnboardingViewModel?> { null }
