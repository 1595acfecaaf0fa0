/*
 * Passes purchase events to a PurchaseEventHandler bound to the given view model; when restore is
 * set, the flow first goes through Rj.v_2.w.
 */
package app.billing4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import purchases.PurchaseEvent

class CollectEventsJob(
    private val flow: Flow<PurchaseEvent>,
    private val restore: Boolean,
    private val viewModel: ScopedViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val sourceFlow: Flow<PurchaseEvent> = if (restore) {
            Rj.v_2.w(flow)
        } else {
            flow
        }
        val collector = PurchaseEventHandler(viewModel)
        sourceFlow.collect(collector)
    }
}
