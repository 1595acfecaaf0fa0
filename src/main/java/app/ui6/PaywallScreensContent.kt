package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.listitem.OnBoardingBackHandlerState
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
            // observers.OnboardingStateMapper's kind 0, inline: the consent is sent as
            // "policy_consent".
            onAction = remember {
                { state: OnBoardingBackHandlerState ->
                    mapOf("policy_consent" to state.onBoardingViewModel.getProfile().policyConsent)
                }
            },
            content = PolicyConsentScreen,
        )
    }
}
