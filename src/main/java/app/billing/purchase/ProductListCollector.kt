package app.billing.purchase

import app.billing4.BillingRepository.Products
import app.purchase.toInAppItems
import app.purchase.toSubscriptionItems
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

internal class ProductListCollector(
    private val viewModel: PaymentScreenState,
) : FlowCollector<Products> {

    override suspend fun emit(value: Products) {
        coroutineContext.ensureActive()
        val subscriptions = value.subscriptions
        viewModel.inAppProductsState.value = subscriptions.toSubscriptionItems()
        val inAppProducts = value.inAppProducts
        viewModel.subscriptionsState.value = inAppProducts.toInAppItems()
        val screenId = viewModel.screenId
        // Searches items first, then history; the first match by product id wins.
        val selectedItem = viewModel.items.find { item ->
            item.product.id == screenId
        } ?: viewModel.history.find { item ->
            item.product.id == screenId
        }
        // A null screenId leaves the selection untouched; a set id with no match clears it to
        // null.
        if (screenId != null) {
            viewModel.selectedProductState.value = selectedItem
        }
    }

}
