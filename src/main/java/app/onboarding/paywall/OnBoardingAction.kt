/*
 * No-argument callback that asks the onboarding view model to reload the profile; variant 0 and
 * every other value make the same call.
 */
package app.onboarding.paywall

import onboarding6.OnboardingViewModel

class OnBoardingAction(
    private val viewModel: OnboardingViewModel,
    private val variant: Int
) : () -> Unit {
    override operator fun invoke() {
        when (variant) {
            0 -> viewModel.reloadProfile()
            else -> viewModel.reloadProfile()
        }
    }
}
