/*
 * Sets up billing and onboarding for the onboarding flow inside the caller's coroutine scope. It
 * launches a collector on the payment view model's error flow, then starts the billing connection
 * and loads products for the onboarding items. Next it suspends until the user-exists flag is
 * known and picks a binder from it. Last, it launches a collector that hands the onboarding view
 * model's error events to that binder.
 */
package onboarding6

import androidx.fragment.app.FragmentActivity
import app.billing4.PaymentViewModel
import app.lifecycle.OnboardingBinder
import app.lifecycle.OnboardingDependencies
import app.lifecycle.OnboardingFlowBinder
import app.ui.connectivity.ConnectionBanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import onboarding5.Environment2

internal suspend fun CoroutineScope.executeOnBoarding(
    paymentViewModel: PaymentViewModel,
    onBoardingViewModel: OnboardingViewModel,
    activity: FragmentActivity,
    environment: Environment2,
    banner: ConnectionBanner
) {
    val connectionFlow = paymentViewModel.scope.errors()
    // The child coroutine keeps collecting after this function returns and is cancelled only with
    // the receiver scope.
    launch {
        connectionFlow.collect(LoadStateCollector(banner, paymentViewModel, onBoardingViewModel))
    }
    paymentViewModel.startConnection()
    paymentViewModel.loadProducts(onBoardingViewModel.flow.items)
    // Null values are dropped, so this waits for the first real answer. True selects the binder
    // that takes the payment view model; false selects the one that takes the environment.
    val isFlow = onBoardingViewModel.isUserExistFlow.filterNotNull().first()
    val dependencies =
        OnboardingDependencies(activity, onBoardingViewModel, environment, paymentViewModel)
    val binder = if (isFlow) OnboardingFlowBinder(
        dependencies.activity,
        dependencies.onBoardingViewModel,
        dependencies.billingViewModel
    ) else OnboardingBinder(
        dependencies.activity,
        dependencies.onBoardingViewModel,
        dependencies.environment
    )
    binder.onStop()
    val stepEvents = onBoardingViewModel.scope.errors()
    // This collector is launched only after the binder exists, because ActionCollector needs it.
    launch {
        stepEvents.collect(ActionCollector(banner, binder))
    }
}
