package app.guides4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.billing.purchase.toStoredEntity
import app.billing.ui2.rememberPaymentHelper
import app.billing4.PaymentViewModel
import app.guides6.CollectWrapper
import app.guides6.FlowCollectWrapper
import billing2.Product
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import purchases.PurchaseSuccess

/**
 * guidesa: the guides list's purchase side, the billing part of app.guides6.GuidesSetupJob (whose host and
 * collectors stay on the left-out list): the billing session connects; the store products of the guides not
 * bought are loaded (ListCollector) and handed to the list (CollectWrapper, FlowCollectWrapper, ProductsSink),
 * where those guides show with their product; a tap on one asks for it (ItemCollector: refreshProduct opens the
 * store's purchase flow); a purchase of the asked guide is synced and acknowledged (PurchaseResultCollector) and
 * the guide sent to the server.
 */
@Composable
internal fun GuidesListPurchases(viewModel: GuidesListViewModel) {
    val billing: PaymentViewModel = viewModel(factory = rememberPaymentHelper())
    LaunchedEffect(viewModel, billing) {
        billing.startConnection()
        launch { viewModel.guideItems.collect { if (it.isNotEmpty()) billing.loadProducts(it) } }
        launch {
            // p09: GuidesSetupJob's ProductsFlow / DistinctProductsFlow are CollectWrapper (GuideListFilter) and
            // FlowCollectWrapper (NonEmptyListFilter)
            FlowCollectWrapper(CollectWrapper(billing.productDetails.filterNotNull()))
                .collect(FlowCollector<Any?> { @Suppress("UNCHECKED_CAST") viewModel.setProducts(it as List<Product>) })
        }
        launch { viewModel.downloadRequestFlow.collect { it?.let { billing.refreshProduct(it.productId) } } }
        launch {
            billing.purchaseEvents.collect { event ->
                if (event !is PurchaseSuccess) return@collect
                val purchase = (event.purchase as? purchases.Purchase2)?.toStoredEntity() ?: event.purchase.toStoredEntity()
                if (!viewModel.onGuidePurchased(purchase.product.productId)) return@collect
                billing.syncPurchases()
                billing.acknowledgePurchase(purchase.purchaseToken)
            }
        }
    }
}
