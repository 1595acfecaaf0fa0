/*
 * Forwards each loaded Products value to a PaymentViewModel, which the listener must be at
 * runtime.
 */
package app.billing4

import app.guides.payment.PaymentViewModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsHandler(private val listener: PurchaseCallbacks) : FlowCollector<BillingRepository.Products> {
    override suspend fun emit(value: BillingRepository.Products) {
        // Throws CancellationException if the collecting coroutine was cancelled, so no update
        // reaches the view model.
        currentCoroutineContext().ensureActive()
        val subscriptions = value.subscriptions
        (listener as PaymentViewModel).onProductsLoaded(subscriptions, value.inAppProducts)
    }
}
