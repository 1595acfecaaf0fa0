/*
 * Collects a product flow into a ProductDetailsHandler, optionally dropping consecutive values
 * that compare equal by data-class equality of both lists.
 */
package app.billing4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class ProductFlowCollector(
    private val flow: Flow<BillingRepository.Products>,
    private val useDistinct: Boolean,
    private val listener: PurchaseCallbacks
) {
    suspend fun collect() {
        val f = if (useDistinct) flow.distinctUntilChanged() else flow
        f.collect(ProductDetailsHandler(listener))
    }
}
