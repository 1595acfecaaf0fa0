/*
 * Ties onboarding flows to an activity on the billing path. onStart does nothing. onStop launches
 * two coroutines in lifecycleScope: one sends navigation events to a RefreshCollector, and one
 * sends a paid-state gate to a FinishActivityCollector. Both flows are collected only while the
 * activity is at least STARTED.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.flowWithLifecycle
import androidx.activity.ComponentActivity
import app.billing4.PaymentViewModel
import kotlinx.coroutines.flow.combineTransform
import onboarding6.OnboardingViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.EmptyCoroutineContext

class OnboardingFlowBinder(
    val activity: ComponentActivity,
    val onBoardingViewModel: OnboardingViewModel,
    val billingViewModel: PaymentViewModel,
) : Lifecycle {
    override fun onStart() {
    }

    override fun onStop() {
        val navigationEvents = onBoardingViewModel.navigationEventsFlow.flowWithLifecycle(
            activity.lifecycle,
            State.STARTED,
        )
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            CollectPlanStateAction(
                flow = navigationEvents,
                useTransform = false,
                owner = this@OnboardingFlowBinder,
            ).invoke()
        }
        // Combines the profile and paid-state flows; emits Unit whenever the paid flag is set
        val gate = EnabledGateAction()
        // Nothing is emitted until both flows have a value. After that, each new value from either
        // one reruns the gate, so a user change while the paid flag is still true emits Unit
        // again.
        val billingState = combineTransform(
                onBoardingViewModel.userFlow, onBoardingViewModel.isUserPaidFlow,
                gate,
            )
        .flowWithLifecycle(
            activity.lifecycle,
            State.STARTED,
        )
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            CollectBillingStateAction(
                flow = billingState,
                useTransform = false,
                owner = this@OnboardingFlowBinder,
            ).invoke()
        }
    }

}
