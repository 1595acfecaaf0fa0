package common

import onboarding6.OnboardingViewModel

/** Advances the onboarding flow from a step that reports no data: a plain continue. */
fun goToNextStep(viewModel: OnboardingViewModel) {
    viewModel.onContinue()
}
