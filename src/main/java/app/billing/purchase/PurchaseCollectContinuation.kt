/*
 * Collects the purchase event flow into a PurchaseEventCollector bound to the given screen state.
 * When distinct is true, consecutive equal events are dropped first.
 */
package app.billing.purchase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import purchases.PurchaseEvent

internal class PurchaseCollectContinuation(
    private val upstream: Flow<PurchaseEvent>,
    private val distinct: Boolean,
    private val viewModel: PaymentScreenState,
) {

    suspend fun create(value: Any) {
        val flow: Flow<PurchaseEvent> = if (distinct) {
            upstream.distinctUntilChanged()
        } else {
            upstream
        }
        // collect suspends until the upstream completes or the calling coroutine is cancelled.
        flow.collect(PurchaseEventCollector(viewModel))
    }

}
