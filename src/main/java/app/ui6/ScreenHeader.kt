package app.ui6

import androidx.compose.runtime.Composable
import app.occasion.OnboardingScreen
import onboarding4.ScreenData

/**
 * The OCCASION_RESULT step: the occasion result (app.occasion.OnboardingScreen.renderThree) in the
 * screen frame; continue is enabled by the callback renderThree hands the result (DelayedEnableTask).
 */
@Composable
fun ScreenHeader(screenData: ScreenData) {
    ScreenHelpers.ScreenContent(currentScreen = screenData) {
        OnboardingScreen.renderThree(this)
    }
}
