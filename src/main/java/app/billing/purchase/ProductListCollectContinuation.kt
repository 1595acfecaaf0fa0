/*
 * Collects the products flow into a ProductListCollector bound to the given screen state. When
 * distinct is true, consecutive equal Products emissions are dropped first.
 */
package app.billing.purchase

import app.billing4.BillingRepository.Products
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ProductListCollectContinuation(
    private val upstream: Flow<Products>,
    private val distinct: Boolean,
    private val viewModel: PaymentScreenState,
) {

    suspend fun create(value: Any) {
        val flow: Flow<Products> = if (distinct) {
            upstream.distinctUntilChanged()
        } else {
            upstream
        }
        // collect suspends until the upstream completes or the calling coroutine is cancelled.
        flow.collect(ProductListCollector(viewModel))
    }

}
