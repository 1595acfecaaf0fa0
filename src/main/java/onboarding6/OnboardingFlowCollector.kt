package onboarding6

import app.ui.connectivity.ConnectionBanner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.billing4.PaymentViewModel

class OnboardingFlowCollector(
    val flow: Flow<Any?>,
    val conflate: Boolean,
    val sink: ConnectionBanner,
    val scope: PaymentViewModel,
    val viewModel: OnboardingViewModel
) {
    suspend fun invokeSuspend() {
        // With conflate set, repeated equal values are first dropped.
        val actualFlow = if (conflate) flow.distinctUntilChanged() else flow
        // This suspends until the flow completes or the caller is cancelled.
        actualFlow.collect(LoadedStateCollector(sink, scope, viewModel))
    }
}
