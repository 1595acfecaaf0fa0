/*
 * Fills the onboarding debug screen with four preference toggles and three storage actions. Each
 * row gets a small callable object that holds this screen and an index, and that index picks the
 * branch the object runs.
 */
package app.debug.settings

import android.content.Context
import debugmenu.DebugMenuScope
import debugmenu.Screen

class OnboardingScreen(
    val actions: OnboardingActions
) : Screen(
    id = "onboarding",
    "Onboarding"
) {
    override suspend fun populate(scope: DebugMenuScope, context: Context): Unit = scope.run {
        // Each toggle's index must match the flag it reads. OnboardingToggleListener writes index
        // 0 to allowSkipPaymentScreen, 1 to onBoardingSkipButtonEnabled, 2 to
        // productValidationDisabled and any other index to paymentScreenSkipButtonEnabled.
        toggle(
            "Allow Skip Payment Screen",
            actions.prefManager.allowSkipPaymentScreen,
            OnboardingToggleListener(this@OnboardingScreen, 0)
        )

        toggle(
            "Skip screen button",
            actions.prefManager.onBoardingSkipButtonEnabled,
            OnboardingToggleListener(this@OnboardingScreen, 1)
        )

        toggle(
            "disable product validation",
            actions.prefManager.productValidationDisabled,
            OnboardingToggleListener(this@OnboardingScreen, 2)
        )

        toggle(
            "Skip payment screen",
            actions.prefManager.paymentScreenSkipButtonEnabled,
            OnboardingToggleListener(this@OnboardingScreen, 3)
        )

        // Indices 0, 1 and 2 select sendNCoroutine, reloadAppSignal and refreshAssets in
        // OnboardingStorageAction.
        action(
            "Design preview",
            onClick = OnboardingStorageAction(this@OnboardingScreen,0)
        )

        action(
            "Local user storage",
            onClick = OnboardingStorageAction(this@OnboardingScreen, 1)
        )

        action(
            "Clear local user storage",
            onClick = OnboardingStorageAction(this@OnboardingScreen, 2)
        )
    }
}
