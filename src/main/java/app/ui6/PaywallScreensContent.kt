package app.ui6

import androidx.compose.runtime.Composable
import observers.PolicyConsentScreen
import onboarding4.ScreenData

/**
 * The POLICY_CONSENT step: the onboarding scaffold around PolicyConsentScreen (the ConsentCheckbox of
 * PaywallScreens.kt, which draws its own image and title).
 */
object PaywallScreens {
    @Composable
    fun ScreenContent(screenData: ScreenData) {
        ScreenHelpers.ScreenContent(
            currentScreen = screenData,
            content = PolicyConsentScreen,
        )
    }
}
