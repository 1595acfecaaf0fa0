/*
 * Wraps a billing manager and a purchase repository in suspend calls: product queries retried on
 * failure, purchase flows run one at a time, and sync, restore and history submission of all
 * stored purchases. A purchase flow installs a one-shot callback on the manager and turns its
 * result into an event through buildPurchaseResult. The casts to BillingManager2 and
 * PurchaseSyncRepository throw ClassCastException if the instances are other types.
 */
package app.billing4

import app.billing3.BillingManager
import app.billing3.BillingManager2
import app.purchase2.toPurchaseRecord
import app.purchase2.toSubscriptionRecord
import app.user.restore.ProductRecord
import app.user.restore.PurchaseUpdateResult
import app.user.restore.UserConflictReason
import app.user.restore.UserRestoreMode
import billing2.Product
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sync.purchases.PurchaseRepository
import sync.purchases.PurchaseSyncRepository
import purchases.ErrorResult
import purchases.PurchaseEvent
import purchases.PurchaseSuccess

class BillingRepository(
    val billingManager: BillingManager,
    private val smClient: PurchaseRepository
) {
    data class Products(
        val subscriptions: List<Product.Subscription>,
        val inAppProducts: List<Product.InAppProduct>
    ) {
        /**
         * Subscriptions are searched first, so an id present in both lists resolves to the
         * subscription.
         */
        fun findProduct(id: String): Product? =
            subscriptions.find { it.productId == id } ?: findInAppProduct(id)

        fun findInAppProduct(id: String): Product.InAppProduct? =
            inAppProducts.find { it.productId == id }
    }
    /**
     * Held for the whole of each purchase flow so that only one purchaseCallback is installed at a
     * time.
     */
    private val mutex = Mutex()
    fun endConnection() {
        val manager = billingManager as BillingManager2
        manager.billingClient?.endConnection()
        manager.billingClient = null
        manager.connectionListener = null
        manager.purchaseCallback = null
    }

    suspend fun queryProductsWithRetry(
        productIds: Set<String>,
        currentRetry: Int = INITIAL_RETRY_COUNT,
        maxRetries: Int = MAX_RETRY_COUNT
    ): Products = try {
        coroutineScope { LoadProductsAndPurchases(this@BillingRepository, productIds)(this) }
    } catch (error: Exception) {
        // With the defaults, currentRetry runs 0 through 5, giving up to six attempts; the failure
        // from the sixth is rethrown.
        if (currentRetry < maxRetries) {
            queryProductsWithRetry(productIds, currentRetry + 1, maxRetries)
        } else throw error
    }

    suspend fun launchPurchaseFlow(product: Product, launchFlow: suspend () -> Unit): PurchaseEvent =
        mutex.withLock {
            val manager = billingManager as BillingManager2
            val result = try {
                val deferred = CompletableDeferred<Pair<Int?, Purchase?>>()
                // Set before launchFlow runs, so a result delivered during launch is still caught;
                // later completions of the same deferred are ignored.
                manager.purchaseCallback = { code, purchase -> deferred.complete(code to purchase) }
                launchFlow.invoke()
                val (responseCode, purchase) = deferred.await()
                buildPurchaseResult(responseCode, product, purchase)
            } catch (e: Exception) {
                // Any failure, including one from launchFlow, is reported as an error with no
                // response code.
                ErrorResult(null)
            } finally {
                // Cleared on every exit path so no later callback completes this flow's deferred.
                manager.purchaseCallback = null
            }
            result
        }
    suspend fun syncPurchases(mode: UserRestoreMode) {
        val purchases = (billingManager as BillingManager2).queryAllPurchases()
        (smClient as PurchaseSyncRepository).syncPurchases(purchases, mode)
    }

    suspend fun restorePurchases(): ProductRecord {
        val billing = (billingManager as BillingManager2)
        val purchases = billing.queryAllPurchases()
        // With no purchases the repository is not contacted and the result is a NO_PURCHASES
        // failure with a null error.
        val result = if (purchases.isEmpty()) {
            PurchaseUpdateResult.Failure(error = null, reason = UserConflictReason.NO_PURCHASES)
        } else {
            (smClient as PurchaseSyncRepository).processPurchases(purchases)
        }
        return ProductRecord(result, purchases)
    }

    suspend fun queryPurchaseHistory() =
        (smClient as PurchaseSyncRepository).submitPurchase(
            (billingManager as BillingManager2).queryAllPurchases()
        )

    companion object {
        const val INITIAL_RETRY_COUNT = 0
        private const val MAX_RETRY_COUNT = 5
        fun buildPurchaseResult(
            responseCode: Int?,
            product: Product,
            purchase: Purchase?
        ): PurchaseEvent = when {
            // Only the purchase's first product id is compared: for product "a", products ["b",
            // "a"] or an empty list both give ErrorResult.
            purchase == null ||
                product.productId != purchase.products.firstOrNull() ->
                ErrorResult(responseCode)
            else -> {
                val targetProduct = when (product) {
                    is Product.Subscription -> purchase.toSubscriptionRecord(product)
                    is Product.InAppProduct -> purchase.toPurchaseRecord(product)
                }
                PurchaseSuccess(targetProduct)
            }
        }
    }
}
