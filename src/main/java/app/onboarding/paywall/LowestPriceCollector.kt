/*
 * Reduces each emitted subscription list to its single cheapest item by product price and forwards
 * that item downstream.
 */
package app.onboarding.paywall

import app.purchase.PurchaseItem as ProductState
import kotlinx.coroutines.flow.FlowCollector

class LowestPriceCollector(
    private val downstream: FlowCollector<ProductState.SubscriptionItem>
) : FlowCollector<List<ProductState.SubscriptionItem>> {
    override suspend fun emit(value: List<ProductState.SubscriptionItem>) {
        // minBy throws on an empty list, so upstream lists must be non-empty; on equal prices the
        // earliest item wins.
        val bestProduct: ProductState.SubscriptionItem = value.minBy { product: ProductState.SubscriptionItem ->
            product.product.price
        }
        downstream.emit(bestProduct)
    }
}
