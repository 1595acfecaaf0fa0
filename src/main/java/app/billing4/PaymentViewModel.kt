package app.billing4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import billing2.Product
import purchases.PurchaseEvent
import sync.purchases.PurchaseResult
import app.user.restore.ProductRecord as RestoreResult
import app.user.restore.UserRestoreMode
import sync.purchases.ValidationError
import viewmodel.CoroutineViewModel

abstract class PaymentViewModel : CoroutineViewModel() {

    abstract val connectionState: StateFlow<Boolean>
    abstract val productDetails: StateFlow<BillingRepository.Products?>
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

    /** Each purchase sync's answer ([effects]): true when another account holds the purchase (the server's 409). */
    val accountConflict: Flow<Boolean>
        get() = effects.map { it is PurchaseResult.Failure && it.error == ValidationError.USER_CONFLICT }

    /** Each purchase sync's answer ([effects]): true when the server refused it for any other reason. */
    val purchaseFailed: Flow<Boolean>
        get() = effects.map { it is PurchaseResult.Failure && it.error != ValidationError.USER_CONFLICT }

    /** The user's answer to an account conflict: keep the signed-in account, or restore the one holding the purchase. */
    fun useCurrentAccount(useCurrentAccount: Boolean) {
        resolveConflict(if (useCurrentAccount) UserRestoreMode.USE_CURRENT_USER else UserRestoreMode.RESTORE_OLD_USER)
    }

    /** Sends the purchases to the server again after a failed sync. */
    fun retrySubscriptionPurchase() {
        syncPurchases()
    }

    /**
     * Every request gets a PaymentViewModelImpl whatever modelClass is asked for.
     */
    class PaymentViewModelFactory(
        private val paymentHelper: BillingRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked because of type erasure. Asking for an unrelated ViewModel
            // type fails with ClassCastException where the caller uses the result, not here.
            return PaymentViewModelImpl(paymentHelper) as T
        }
    }
}
