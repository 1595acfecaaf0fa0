/*
 * Routes each restore record to the PaymentViewModel that the listener must be: success passes the
 * purchases, failure passes its error.
 */
package app.billing4

import app.guides.payment.PaymentViewModel
import app.user.restore.ProductRecord
import app.user.restore.PurchaseUpdateResult
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class PurchaseUpdateHandler(private val listener: PurchaseCallbacks) : FlowCollector<ProductRecord> {
    override suspend fun emit(value: ProductRecord) {
        currentCoroutineContext().ensureActive()
        val result = value.result
        if (result is PurchaseUpdateResult.Success) {
            (listener as PaymentViewModel).onRestoreSuccess(value.purchases)
        } else if (result is PurchaseUpdateResult.Failure) {
            // The error can be null, as for the NO_PURCHASES failure from restorePurchases; any
            // other result type is ignored.
            val failure = result.error
            (listener as PaymentViewModel).onRestoreError(failure)
        }
    }
}
