package onboarding.state

import onboarding6.OnboardingViewModel

/**
 * Holds one OnboardingViewModel; the property is read-only, so it is never replaced.
 */
class OnBoardingViewModelHolder(val onBoardingViewModel: OnboardingViewModel)
