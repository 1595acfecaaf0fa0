/*
 * Groups the activity, onboarding view model, environment and payment view model into one value
 * with read-only fields and no behaviour.
 */
package app.lifecycle

import androidx.activity.ComponentActivity
import app.billing4.PaymentViewModel
import onboarding5.Environment2
import onboarding6.OnboardingViewModel

class OnboardingDependencies(
    val activity: ComponentActivity,
    val onBoardingViewModel: OnboardingViewModel,
    val environment: Environment2,
    val billingViewModel: PaymentViewModel,
)
