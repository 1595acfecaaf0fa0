package app.ui6

import androidx.compose.runtime.Composable
import sensation.SensitiveZonesContent
import onboarding4.ScreenData

/**
 * The SENSITIVE_ZONES step: the onboarding scaffold around the sensitive-zones content
 * (sensation.SensitiveZonesContent = OnboardingScreenLambda kind 1, which reads SensitiveZonesScreenConfig and draws its own Next
 * button), as ScreenComposables4 does for the struggle content (kind 3).
 */
@Composable
fun SensitiveZonesScreenContent(screenData: ScreenData) {
    ScreenHelpers.ScreenContent(
        currentScreen = screenData,
        content = { SensitiveZonesContent(screenData, this) },
    )
}
