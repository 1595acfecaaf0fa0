package onboarding.state

import app.onboarding6.ChartBScreenConfig
import onboarding6.OnboardingViewModel

/**
 * Holds one OnboardingViewModel; the property is read-only, so it is never replaced.
 */
class OnBoardingViewModelHolder(val onBoardingViewModel: OnboardingViewModel) {
    /**
     * The chart's animation has played through: without a button the screen moves on by itself,
     * with one the user's tap does.
     */
    fun onAnimationFinished(modification: ChartBScreenConfig.Modification) {
        if (modification == ChartBScreenConfig.Modification.NO_BUTTON) onBoardingViewModel.onContinue()
    }

    /**
     * The loading animation has played through: the flow moves on to the subscription step (the
     * paywall) that follows "creating"; the sign-up runs when that paywall is closed
     * (OnboardingViewModel.onPaywallClosed).
     */
    fun scheduleSubscription() {
        onBoardingViewModel.goToNextScreen()
    }
}
