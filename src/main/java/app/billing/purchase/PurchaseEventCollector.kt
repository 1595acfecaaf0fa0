/*
 * Reacts to purchase events. An error result logs an unlock failure for the selected product and
 * notifies the error callback. A success logs the purchase and then notifies the success callback.
 * Both callbacks are read from the holder on the screen state and receive its owner.
 */
package app.billing.purchase

import app.purchase.toDomainItem
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import purchases.ErrorResult
import purchases.PurchaseEvent
import purchases.PurchaseSuccess
import kotlin.coroutines.coroutineContext

internal class PurchaseEventCollector(
    private val viewModel: PaymentScreenState,
) : FlowCollector<PurchaseEvent> {

    override suspend fun emit(value: PurchaseEvent) {
        // Stops with CancellationException once the collecting coroutine is cancelled, before any
        // logging or callback.
        coroutineContext.ensureActive()
        when (value) {
            is ErrorResult -> {
                val errorCode = value.responseCode
                // A null code or code 1 is ignored entirely: no analytics and no callback.
                if (errorCode != null && errorCode != 1) {
                    val selectedProduct = viewModel.selectedProduct
                    // Analytics need a selected product, but the error callback still fires
                    // without one.
                    if (selectedProduct != null) {
                        val billingItem = selectedProduct.product.toDomainItem()
                        val isCompact = viewModel.isCompact
                        viewModel.analyticsTracker.logUnlockFail(
                            errorCode = errorCode,
                            product = billingItem,
                            isInApp = isCompact,
                        )
                    }
                    // The cast throws ClassCastException if purchaseCallback is not a
                    // PurchaseCallbackHolder. A null onError value means no one is notified.
                    val callback = viewModel.purchaseCallback as PurchaseCallbackHolder
                    callback.onError.value?.invoke(callback.owner, errorCode)
                }
            }

            is PurchaseSuccess -> {
                // Logging runs before the callback, so the purchase is recorded even if the
                // callback throws.
                viewModel.analyticsTracker.logPurchase(
                    purchaseBilling = value.purchase.toStoredEntity(),
                    isInApp = viewModel.isCompact,
                )
                val callback = viewModel.purchaseCallback as PurchaseCallbackHolder
                callback.onSuccess.value?.invoke(callback.owner, value.purchase)
            }
        }
    }

}
