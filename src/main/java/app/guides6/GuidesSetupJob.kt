/*
 * Starts the guides screen's background work in a scope the caller supplies. It launches separate
 * coroutines that collect purchases, selection events, guide items, connection events, download
 * requests, product details and download results, and hands each to a collector built on the
 * shared host. Between the first two launches and the rest, it starts the billing connection and a
 * reload of guides that shows loading.
 */
package app.guides6

import G3.n_2
import Rj.o0_2
import app.guides4.GuidesListViewModel
import app.guides4.ReloadContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * One coroutine per collector: billing and guide state, the product list and the navigation to a guide.
 */
class GuidesSetupJob(
    private val host: GuidesHost,
    private val callback: FlowDependencies,
    private val guidesModel: GuidesListViewModel,
    private val navController: n_2,
) {
    /**
     * Returns at once, because the work lives on in the launched coroutines, which end when the
     * scope is cancelled.
     */
    fun run(scope: CoroutineScope) {
        val billing = host.billingViewModel
        val vm = host.guidesViewModel
        val repo = billing.repository

        val purchases = repo.purchaseFlow()
        scope.launch(EmptyCoroutineContext) {
            purchases.collect(LoadingStateCollector(host))
        }

        val events = vm.selectionHolder.selectionFlow()
        scope.launch(EmptyCoroutineContext) {
            events.collect(SuccessStateCollector(host))
        }

        billing.startConnection()
        vm.launchTask(showLoading = true, block = ReloadContinuation(vm, null))

        scope.launch(EmptyCoroutineContext) {
            vm.guideItems.collect(ListCollector(host))
        }

        val billingResults = o0_2(billing.getConnectionEvents())
        scope.launch(EmptyCoroutineContext) {
            billingResults.collect(PurchaseResultCollector(host, callback))
        }

        val downloadRequests = o0_2(vm.getDownloadRequestFlow())
        scope.launch(EmptyCoroutineContext) {
            downloadRequests.collect(ItemCollector(host))
        }

        // Product details pass through ProductsFlow and then DistinctProductsFlow before
        // ProductsSink stores them in the guide view model.
        val productsFromBilling = o0_2(billing.getProductDetailsState())
        val productsMapped = ProductsFlow(productsFromBilling)
        val productsDistinct = DistinctProductsFlow(productsMapped)
        scope.launch(EmptyCoroutineContext) {
            productsDistinct.collect(ProductsSink(host))
        }

        scope.launch(EmptyCoroutineContext) {
            guidesModel.downloadResultFlow.collect(NavigateToGuideCollector(navController))
        }
    }
}
