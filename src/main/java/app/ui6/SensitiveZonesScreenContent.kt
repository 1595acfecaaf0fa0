package app.ui6

import androidx.compose.runtime.Composable
import onboarding3.OnboardingScreenLambda
import onboarding4.ScreenData

/**
 * The SENSITIVE_ZONES step: the onboarding scaffold around the sensitive-zones content of
 * OnboardingScreenLambda (kind 1, which reads SensitiveZonesScreenConfig and draws its own Next
 * button), as ScreenComposables4 does for the struggle content (kind 3).
 */
@Composable
fun SensitiveZonesScreenContent(screenData: ScreenData) {
    ScreenHelpers.ScreenContent(
        currentScreen = screenData,
        content = { OnboardingScreenLambda(screenData, 1).renderThree(this) },
    )
}
