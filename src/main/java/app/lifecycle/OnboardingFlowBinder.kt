package app.lifecycle

import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.flowWithLifecycle
import app.activity.ComponentActivity
import app.billing4.PaymentViewModel
import app.coroutines.CombinedFlows
import app.coroutines.WrappedFlow
import onboarding6.OnboardingViewModel
import app.ui6.asyncJob
import app.ui6.lifecycleScope
import kotlin.coroutines.EmptyCoroutineContext

class OnboardingFlowBinder(
    val activity: ComponentActivity,
    val onBoardingViewModel: OnboardingViewModel,
    val billingViewModel: PaymentViewModel,
) : Lifecycle {
    /**
     * Nothing runs on start; all collectors are launched from onStop.
     */
    override fun onStart() {
    }

    override fun onStop() {
        // Navigation events are delivered only while the lifecycle is at least STARTED.
        val navigationEvents = onBoardingViewModel.navigationEventsFlow.flowWithLifecycle(
            activity.lifecycleRegistry,
            State.STARTED,
        )
        activity.lifecycleScope.asyncJob(EmptyCoroutineContext) {
            // Navigation events go to RefreshCollector untransformed.
            CollectPlanStateAction(
                flow = navigationEvents,
                useTransform = false,
                owner = this@OnboardingFlowBinder,
            ).invoke()
        }
        // Combines the profile and paid-state flows; emits Unit whenever the paid flag is set
        val gate = EnabledGateAction()
        // The combined flow is gated by lifecycle, so the gate's Unit values arrive only while
        // STARTED.
        val billingState = WrappedFlow(
            CombinedFlows(
                arrayOf(onBoardingViewModel.userProfileFlow, onBoardingViewModel.isUserPaidFlow),
                null,
                gate,
            )
        ).flowWithLifecycle(
            activity.lifecycleRegistry,
            State.STARTED,
        )
        activity.lifecycleScope.asyncJob(EmptyCoroutineContext) {
            // Each Unit the gate lets through reaches FinishActivityCollector.
            CollectBillingStateAction(
                flow = billingState,
                useTransform = false,
                owner = this@OnboardingFlowBinder,
            ).invoke()
        }
    }

}
