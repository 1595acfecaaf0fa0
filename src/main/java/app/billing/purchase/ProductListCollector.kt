/*
 * Turns each Products emission into screen state. It writes the mapped subscription and in-app
 * lists, then looks up the item whose product id equals screenId and makes it the selection.
 */
package app.billing.purchase

import app.billing4.BillingRepository.Products
import app.purchase.toInAppProductItems
import app.purchase.toSubscriptionItems
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

internal class ProductListCollector(
    private val viewModel: PaymentScreenState,
) : FlowCollector<Products> {

    override suspend fun emit(value: Products) {
        // Throws CancellationException if the collecting coroutine was cancelled, so no state is
        // written after cancellation.
        coroutineContext.ensureActive()
        val subscriptions = value.subscriptions
        viewModel.subscriptionsState.value = subscriptions.toSubscriptionItems()
        val inAppProducts = value.inAppProducts
        viewModel.inAppProductsState.value = inAppProducts.toInAppProductItems()
        val screenId = viewModel.screenId
        // items is searched before history, so a match in items wins over one in history.
        val selectedItem = viewModel.items.find { item ->
            item.product.productId == screenId
        } ?: viewModel.history.find { item ->
            item.product.productId == screenId
        }
        // With a null screenId the current selection is left untouched. Otherwise it is replaced,
        // and it becomes null when neither list has a match.
        if (screenId != null) {
            viewModel.selectedProductState.value = selectedItem
        }
    }

}
