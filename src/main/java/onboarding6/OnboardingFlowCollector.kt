package onboarding6

import app.ui.connectivity.ConnectionBanner
import kotlinx.coroutines.flow.Flow
import app.billing4.PaymentViewModel

class OnboardingFlowCollector(
    val flow: Flow<Any?>,
    val conflate: Boolean,
    val sink: ConnectionBanner,
    val scope: PaymentViewModel,
    val viewModel: OnboardingViewModel
) {
    suspend fun invokeSuspend() {
        // With conflate set, the flow is first wrapped by Rj.v_2.w.
        val actualFlow = if (conflate) Rj.v_2.w(flow) else flow
        // This suspends until the flow completes or the caller is cancelled.
        actualFlow.collect(LoadedStateCollector(sink, scope, viewModel))
    }
}
