/*
 * Collects a flow and passes each value to a LoadedStateCollector built from the banner, payment
 * and onboarding view models; when conflated, a slow collector only receives the latest value.
 */
package onboarding6

import app.ui.connectivity.ConnectionBanner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import app.billing4.PaymentViewModel

class OnboardingFlowCollector(
    val flow: Flow<Any?>,
    val conflate: Boolean,
    val sink: ConnectionBanner,
    val scope: PaymentViewModel,
    val viewModel: OnboardingViewModel
) {
    suspend fun invokeSuspend() {
        // With conflate set, the flow is first conflated.
        val actualFlow = if (conflate) flow.conflate() else flow
        // Suspends until the flow completes, and a new collector is built for each call.
        actualFlow.collect(LoadedStateCollector(sink, scope, viewModel))
    }
}
