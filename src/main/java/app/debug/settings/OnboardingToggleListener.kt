/*
 * Writes a toggled Boolean back to one onboarding flag on owner.actions.prefManager, with the
 * index choosing the flag.
 */
package app.debug.settings

class OnboardingToggleListener(
    private val owner: OnboardingScreen,
    private val index: Int) : ((Boolean) -> Unit) {

    override fun invoke(boolean: Boolean) {
            // Any index other than 0, 1 or 2, including a negative one, falls to the else branch.
            when (index) {
                0 -> owner.actions.prefManager.allowSkipPaymentScreen = boolean
                1 -> owner.actions.prefManager.onBoardingSkipButtonEnabled = boolean
                2 -> owner.actions.prefManager.productValidationDisabled = boolean
                else -> owner.actions.prefManager.paymentScreenSkipButtonEnabled = boolean
            }
        }
}
