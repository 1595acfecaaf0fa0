/*
 * Handles each purchase event from a collected flow by recording analytics and making follow-up
 * billing calls on the guide payment view model. On success it tracks the purchase, and when
 * guides are loaded it acknowledges the token and marks those guides purchased; either way it then
 * asks for a purchase sync. On an error it tracks the response code together with the selected
 * product, if there is one, and skips code 1 and null codes. The view model has to be a
 * GuidePaymentViewModel, or the cast in either branch throws.
 */
package app.billing4

import guidepayment.GuidePaymentViewModel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import mappers.toAnalyticsPurchase
import productmappers.toAnalyticsProduct
import purchases.ErrorResult
import purchases.PurchaseEvent
import purchases.PurchaseSuccess
import kotlin.coroutines.coroutineContext

class PurchaseEventHandler(
    private val viewModel: ScopedViewModel
) : FlowCollector<PurchaseEvent> {
    override suspend fun emit(event: PurchaseEvent) {
        // If the collecting coroutine has been cancelled, this throws CancellationException before
        // any event is handled.
        coroutineContext.ensureActive()
        val vm = viewModel
        when (event) {
            is PurchaseSuccess -> {
                val purchase = event.purchase
                val guidesVm = vm as GuidePaymentViewModel
                guidesVm.analytics.trackPurchase(purchase.toAnalyticsPurchase(), true)
                val guides = guidesVm.guides.value
                if (guides != null) {
                    val purchaseToken = purchase.purchaseToken
                    guidesVm.paymentViewModel.acknowledgePurchase(purchaseToken)
                    guidesVm.guidesViewModel.onGuidesPurchased(guides)
                }
                guidesVm.paymentViewModel.syncPurchases()
            }
            is ErrorResult -> {
                val code = event.responseCode
                // Response code 1 is not reported
                if (code == 1) {
                    return
                }
                val billingResponseCode = code?.toInt()
                if (billingResponseCode != null) {
                    val guidesVm = vm as GuidePaymentViewModel
                    val productId = guidesVm.selectedProductId.value
                    val product = if (productId != null) {
                        guidesVm.paymentViewModel.getProductDetails(productId)
                    } else {
                        null
                    }
                    guidesVm.analytics.trackPurchaseError(
                        billingResponseCode,
                        product?.toAnalyticsProduct(),
                        true
                    )
                }
            }
        }
    }


}
