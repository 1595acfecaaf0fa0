/*
 * Collects a purchase-result flow into a PurchaseResultHandler, optionally skipping consecutive
 * equal values.
 */
package app.billing4

import purchases.PurchaseResult as PurchaseUpdateResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class PurchaseFlowCollector(
    private val flow: Flow<PurchaseUpdateResult>,
    private val useDistinct: Boolean,
    private val listener: PurchaseCallbacks
) {
    suspend fun collect() {
        val f = if (useDistinct) flow.distinctUntilChanged() else flow
        f.collect(PurchaseResultHandler(listener))
    }
}
