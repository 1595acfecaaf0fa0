package app.billing4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import billing2.Product
import purchases.PurchaseEvent
import purchases.PurchaseResult
import restore.RestoreResult
import app.user.restore.UserRestoreMode
import viewmodel.CoroutineViewModel

abstract class PaymentViewModel : CoroutineViewModel() {

    abstract val connectionState: StateFlow<Boolean>
    abstract val productDetails: StateFlow<PaymentHelper.ProductsState?>
    abstract val purchaseState: StateFlow<Boolean>
    abstract val loadingState: StateFlow<Boolean>

    abstract val connectionEvents: SharedFlow<RestoreResult>

    /**
     * Lookup works only on details already loaded, so the result can be null.
     */
    abstract fun getProductDetails(productId: String): Product?

    abstract fun startConnection()

    abstract fun queryPurchases()

    abstract val purchaseEvents: SharedFlow<PurchaseEvent>

    abstract fun loadProducts(productIds: List<String>)

    abstract fun refreshProduct(productId: String)

    abstract fun syncPurchases()

    abstract fun acknowledgePurchase(purchaseToken: String)

    abstract fun resolveConflict(resolveConflictStrategy: UserRestoreMode)

    abstract val restoringState: StateFlow<Boolean>
    abstract val effects: SharedFlow<PurchaseResult>
    abstract val transactions: StateFlow<Boolean>

    /**
     * Every request gets a PaymentViewModelImpl whatever modelClass is asked for.
     */
    class PaymentViewModelFactory(
        private val paymentHelper: PaymentHelper
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked because of type erasure. Asking for an unrelated ViewModel
            // type fails with ClassCastException where the caller uses the result, not here.
            return PaymentViewModelImpl(paymentHelper) as T
        }
    }
}
