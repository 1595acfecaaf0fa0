/*
 * Collects the restore record flow into a RestoreResultCollector bound to the given screen state.
 * When distinct is true, consecutive equal records are dropped before they reach the collector.
 */
package app.billing.purchase

import app.user.restore.ProductRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class RestoreCollectContinuation(
    private val upstream: Flow<ProductRecord>,
    private val distinct: Boolean,
    private val viewModel: PaymentScreenState,
) {

    suspend fun create(value: Any) {
        val flow: Flow<ProductRecord> = if (distinct) {
            val distinctFlow: Flow<ProductRecord> = upstream.distinctUntilChanged()
            distinctFlow
        } else {
            upstream
        }
        // collect suspends until the upstream completes or the calling coroutine is cancelled.
        flow.collect(RestoreResultCollector(viewModel))
    }

}
