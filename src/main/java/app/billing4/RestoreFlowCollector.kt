/*
 * Collects a flow of restore records into a PurchaseUpdateHandler, optionally dropping consecutive
 * records that are equal.
 */
package app.billing4

import app.user.restore.ProductRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class RestoreFlowCollector(
    private val flow: Flow<ProductRecord>,
    private val useDistinct: Boolean,
    private val listener: PurchaseCallbacks
) {
    suspend fun collect() {
        val f = if (useDistinct) flow.distinctUntilChanged() else flow
        f.collect(PurchaseUpdateHandler(listener))
    }
}
