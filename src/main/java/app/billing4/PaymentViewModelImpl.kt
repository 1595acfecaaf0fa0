/*
 * Runs each billing action as a coroutine against the BillingRepository and publishes what happens
 * through flows. State flows carry busy flags and the loaded products, and each flag is set
 * through the callback given to launchWithProgress around its own action. Shared flows carry
 * one-shot results: purchase outcomes, restore results and sync answers. loadProducts has to
 * finish before refreshProduct or getProductDetails can find a product, because both read the
 * cached products. The billing connection ends when the model is cleared.
 */
package app.billing4

import app.billing3.BillingManager2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import billing2.Product
import purchases.PurchaseEvent
import sync.purchases.PurchaseResult
import app.user.restore.ProductRecord as RestoreResult
import app.user.restore.UserRestoreMode

class PaymentViewModelImpl(
    private val paymentHelper: BillingRepository
) : PaymentViewModel() {

    private val _connectionState = MutableStateFlow(false)
    override val connectionState: StateFlow<Boolean> = _connectionState.asStateFlow()
    // 购买流程事件: 购买结果是一次性事件
    private val _purchaseEvents = MutableSharedFlow<PurchaseEvent>()
    override val purchaseEvents: SharedFlow<PurchaseEvent> = _purchaseEvents.asSharedFlow()
    private val _connectionEvents = MutableSharedFlow<RestoreResult>()
    override val connectionEvents: SharedFlow<RestoreResult> = _connectionEvents.asSharedFlow()
    /**
     * Stays null until loadProducts finishes, and while it is null, getProductDetails returns null
     * and refreshProduct does nothing.
     */
    private val _productDetails = MutableStateFlow<BillingRepository.Products?>(null)
    override val productDetails: StateFlow<BillingRepository.Products?> = _productDetails.asStateFlow()

    private val _loadingState = MutableStateFlow(false)
    override val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()
    private val _restoringState = MutableStateFlow(false)

    override val restoringState: StateFlow<Boolean> = _restoringState.asStateFlow()
    private val _purchaseState = MutableStateFlow(false)
    override val purchaseState: StateFlow<Boolean> = _purchaseState.asStateFlow()

    // Effects
    private val _effects = MutableSharedFlow<PurchaseResult>()
    override val effects: SharedFlow<PurchaseResult> = _effects.asSharedFlow()

    private val _transactions = MutableStateFlow(false)
    override val transactions: StateFlow<Boolean> = _transactions.asStateFlow()

    init {
        // Two further state flows are created but not kept
        MutableStateFlow<Any?>(null).asStateFlow()
        MutableStateFlow<Any?>(null).asStateFlow()
    }

    /**
     * Ends the repository's billing connection once the view model is going away.
     */
    override fun onCleared() {
        super.onCleared()
        paymentHelper.endConnection()
    }

    override fun startConnection() {

        launch {
            (paymentHelper.billingManager as BillingManager2).ensureConnected()
        }
    }

    override fun acknowledgePurchase(purchaseToken: String) {
        // The busy flag for this action is the connection state flow, so connectionState follows
        // consume calls; startConnection never sets it.
        launchWithProgress({ _connectionState.value = it }) {
            (paymentHelper.billingManager as BillingManager2).consumePurchase(purchaseToken)
        }
    }

    override fun getProductDetails(productId: String): Product? {
        val state = productDetails.value
        return state?.findProduct(productId)
    }

    override fun queryPurchases() {
        launchWithProgress({ _purchaseState.value = it }) {
            val result = paymentHelper.restorePurchases()
            _connectionEvents.emit(result)
        }
    }

    override fun loadProducts(productIds: List<String>) {
        launchWithProgress({ _loadingState.value = it }) {
            // The result replaces the cached products outright, with at most one retry requested.
            val productsState = paymentHelper.queryProductsWithRetry(productIds.toSet(), maxRetries = 1)
            _productDetails.value = productsState
        }

    }

    override fun refreshProduct(productId: String) {

        launch {
            // If products have not loaded or the ID is unknown, the coroutine returns and no
            // purchase event is emitted.
            val current = productDetails.value ?: return@launch

            val product = current.findProduct(productId) ?: return@launch
            val result = paymentHelper.launchPurchaseFlow(product) {
                (paymentHelper.billingManager as BillingManager2).launchBillingFlow(product)
            }
            _purchaseEvents.emit(result)
        }


    }

    override fun syncPurchases() {
        launchWithProgress({ _transactions.value = it }) {
            // The answer goes to effects, which accountConflict and purchaseFailed turn into
            // booleans.
            val result = paymentHelper.queryPurchaseHistory()
            _effects.emit(result)
        }
    }

    override fun resolveConflict(resolveConflictStrategy: UserRestoreMode) {

        launchWithProgress({ _restoringState.value = it }) {
            // Only the restoring flag reports this action, and its result is not emitted anywhere.
            paymentHelper.syncPurchases(resolveConflictStrategy)
        }
    }

}
