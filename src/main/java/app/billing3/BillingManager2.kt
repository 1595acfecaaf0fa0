package app.billing3

import android.content.Context
import billing.BillingResultException
import billing.ProductLoadException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import connection.FeedbackLinkB
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.purchase2.InAppProductMapper
import app.purchase2.SubscriptionMapper
import app.ui6.mapList
import billing2.Product
import purchases.Purchase2
import app.codec.ConfigHolder

class BillingManager2(context: Context) : BillingManager, BillingClientStateListener, PurchasesUpdatedListener {
    var billingClient: BillingClient? = null
    var connectionListener: FeedbackLinkB? = null
    /**
     * The callback receives the raw response code and at most one purchase.
     */
    var purchaseCallback: ((Int, Purchase?) -> Unit)? = null
    val context: Context = context.applicationContext
    /**
     * connectionMutex serializes useConnection so one caller's teardown cannot close a client
     * another caller is still using. setupMutex only guards building the client. The lock order is
     * always connectionMutex then setupMutex, and ensureConnected never takes connectionMutex.
     */
    val connectionMutex = Mutex()
    val setupMutex = Mutex()

    /** Connects the billing client when it is missing or disconnected. */
    suspend fun ensureConnected() {
        setupMutex.withLock {
            val client = billingClient
            // A client with state 0 is replaced, as is a missing one. useConnection sets state 3
            // and clears the field on close.
            if (client == null || client.connectionState == BillingClient.ConnectionState.DISCONNECTED) {
                coroutineScope {
                    suspendCancellableCoroutine<Boolean> { continuation ->
                        connectionListener = FeedbackLinkB(continuation)
                        val newClient = BillingClient.newBuilder(context)
                            .setListener(this@BillingManager2)
                            .enablePendingPurchases()
                            .build()
                        // The field is assigned before startConnection so that i() and any later
                        // call see the new client.
                        billingClient = newClient
                        newClient.startConnection(this@BillingManager2)
                    }
                }
            }
        }
    }

    suspend fun consumePurchase(purchaseToken: String?) {
        // The client connects before the token is checked, so a null token still opens a
        // connection.
        ensureConnected()
        if (purchaseToken == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        val client = billingClient
            ?: throw IllegalStateException("BillingClient isn't initialized yet. Call BillingManager.connect() before")
        val deferred = CompletableDeferred<BillingResult>()
        val listener = ConsumeResponseListener { result, _ -> deferred.complete(result) }
        // Every failure that stops the request is reported through the same listener, so the
        // await below also receives those failures.
        client.consumeAsync(params, listener)
        val consumeResult = deferred.await()
        // Only response code 0 counts as success. Any other code is thrown as BillingException
        // with the code and debug message.
        if (consumeResult.responseCode == 0) {
            return
        }
        val billingResult = consumeResult
        throw BillingResultException(billingResult.responseCode, billingResult.debugMessage)
    }

    /** Returns the formatted price of the first subscription phase, falling back to the one-time offer. */
    suspend fun getPrice(productIds: Set<String>): String? {
        // An empty set returns null without connecting.
        if (productIds.isEmpty()) {
            return null
        }
        ensureConnected()
        val subscriptionPrice = queryProductDetails(productIds, "subs").firstOrNull()
            ?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
        if (subscriptionPrice != null) {
            return subscriptionPrice
        }
        // This fallback is reached only when the subscription query succeeds but yields no price.
        // A failed subscription query throws ProductLoadException from queryProductDetails, and
        // in-app products are then not tried.
        return queryProductDetails(productIds, "inapp").firstOrNull()?.oneTimePurchaseOfferDetails?.formattedPrice
    }

    suspend fun queryInAppProducts(productIds: Set<String>): List<Product> {
        val details = queryProductDetails(productIds, "inapp")
        return InAppProductMapper.mapList(details)
    }

    /** Loads product details and returns them in the order of [productIds]. */
    suspend fun queryProductDetails(productIds: Set<String>, productType: String): List<ProductDetails> {
        // Unlike getPrice, this connects even when productIds is empty.
        ensureConnected()
        if (productIds.isEmpty()) {
            return emptyList()
        }
        val products = productIds.map { productId ->
            // "first_party" products need a serialized doc id, which this builder never sets, so
            // build() rejects them, as it rejects a missing id or type.
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        }
        // build() rejects an empty list and products of more than one type (play_pass_subs may
        // be mixed with any other type).
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        val client = billingClient
            ?: throw IllegalStateException("BillingClient isn't initialized yet. Call BillingManager.connect() before")
        val deferred = CompletableDeferred<Pair<BillingResult, List<ProductDetails>?>>()
        val listener = ProductDetailsResponseListener { result, details -> deferred.complete(result to details) }
        client.queryProductDetailsAsync(params, listener)
        val detailsResult = deferred.await()
        val billingResult = detailsResult.first
        if (billingResult.responseCode == 0) {
            val detailsList = detailsResult.second
            if (detailsList != null) {
                // Results are reordered to follow the iteration order of productIds. Example: ids
                // [monthly, yearly] and details returned as [yearly, monthly] give keys 1 and 0,
                // so the list comes back as [monthly, yearly]. Details whose id is not in the set
                // get key -1 and sort first, and two details with the same id keep only the last
                // one.
                return detailsList.associateBy { productIds.indexOf(it.productId) }.toSortedMap().values.toList()
            }
        }
        // This is also thrown when the response code is 0 but the details list is null.
        throw ProductLoadException(productType, productIds, billingResult.responseCode, billingResult.debugMessage)
    }

    suspend fun queryPurchasesByType(
        productType: String?,
        loadProducts: suspend (Set<String>) -> List<Product>,
        mapPurchase: (Purchase, List<Product>) -> Purchase2
    ): List<Purchase2> {
        ensureConnected()
        val client = billingClient
            ?: throw IllegalStateException("BillingClient isn't initialized yet. Call BillingManager.connect() before")
        if (productType == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        val deferred = CompletableDeferred<List<Purchase>>()
        // A failed query answers an empty list, which is used like any other.
        val listener = PurchasesResponseListener { _, purchases -> deferred.complete(purchases) }
        client.queryPurchasesAsync(params, listener)
        val purchases = deferred.await()
        // The ids are collected into a set so each product is loaded once, however many purchases
        // share it.
        val productIds = purchases.flatMap { it.products }.toSet()
        val products = loadProducts(productIds)
        return purchases.map { purchase ->
            val purchaseProducts = purchase.products.mapNotNull { productId ->
                products.firstOrNull { it.productId == productId }
            }
            mapPurchase(purchase, purchaseProducts)
        }
    }

    override suspend fun queryAllPurchases(): List<Purchase2> {
        val subscriptions = queryPurchasesByType(
            "subs",
            { querySubscriptionProducts(it) },
            { purchase, products -> Purchase2.Subscription(purchase, products) }
        )
        val inAppPurchases = queryPurchasesByType(
            "inapp",
            { queryInAppProducts(it) },
            { purchase, products -> Purchase2.InApp(purchase, products) }
        )
        // In-app purchases come first in the result even though subscriptions are queried first.
        return inAppPurchases + subscriptions
    }

    suspend fun querySubscriptionProducts(productIds: Set<String>): List<Product> {
        val details = queryProductDetails(productIds, "subs")
        return SubscriptionMapper.mapList(details)
    }

    /**
     * i() completes the continuation stored by ensureConnected. On failure the isActive check
     * keeps a cancelled or already resumed continuation from being resumed again.
     * connectionListener is never cleared, so a late callback targets the most recent attempt.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        if (responseCode == 0) {
            connectionListener?.resume(true)
        } else {
            val listener = connectionListener
            if (listener != null) {
                val continuation = listener.continuation
                if (continuation.isActive) {
                    continuation.resumeWithException(BillingResultException(responseCode, billingResult.debugMessage))
                }
            }
        }
    }

    /** A lost connection is picked up by the next ensureConnected, which builds a new client. */
    override fun onBillingServiceDisconnected() = Unit

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        var purchase: Purchase? = null
        if (responseCode == 0 && purchases != null) {
            // Only the first purchase of an update is passed on. purchase stays null unless the
            // code is 0 and a list is present.
            purchase = purchases.first()
        }
        purchaseCallback?.invoke(billingResult.responseCode, purchase)
    }

    suspend fun launchBillingFlow(product: Product) {
        ensureConnected()
        // The activity is held by a reference that may have been cleared. Without it the flow
        // cannot start.
        val activity = ConfigHolder.defaultConfig.activityReference?.get()
            ?: throw IllegalStateException("no activity")
        val detailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        val productDetails = product.productDetails
            ?: throw IllegalStateException("ProductDetails can't be null")
        // The one-time offer token is the default (setProductDetails takes it). Subscriptions
        // overwrite it below with their first offer's token.
        detailsParamsBuilder.setProductDetails(productDetails)
        // Subscriptions are bought through their first offer.
        if (product is Product.Subscription) {
            val subscriptionDetails = product.productDetails
                ?: throw IllegalStateException("ProductDetails can't be null")
            val offerToken = subscriptionDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
                ?: throw IllegalStateException("Offer token can't be null")
            detailsParamsBuilder.setOfferToken(offerToken)
        }
        // A product with no offer token cannot be bought: build() fails before any request is
        // sent.
        val detailsParams = detailsParamsBuilder.build()
        val detailsParamsList = ArrayList(listOf(detailsParams))
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(detailsParamsList).build()
        val client = billingClient
            ?: throw IllegalStateException("BillingClient isn't initialized yet. Call BillingManager.connect() before")

        // From here on, failures are reported through the purchases listener (onPurchasesUpdated)
        // and the method returns normally. Callers get no exception for an unsupported feature or
        // a rejected launch. Returning means only that the flow was started. The purchase outcome
        // reaches purchaseCallback later through onPurchasesUpdated.
        client.launchBillingFlow(activity, flowParams)
    }

    suspend fun <T> runWithConnection(block: suspend () -> T): T? =
        runCatching { useConnection(block) }.getOrNull()

    /** Runs [block] on a connected client and closes the connection again if it was not open before. */
    suspend fun <T> useConnection(block: suspend () -> T): T = connectionMutex.withLock {
        val client = billingClient
        // This is read before ensureConnected runs. Otherwise every call would see a connected
        // client and the teardown in finally would never run.
        val wasConnected = client != null && client.isReady
        try {
            ensureConnected()
            block()
        } finally {
            if (!wasConnected) {
                val currentClient = billingClient
                if (currentClient != null) {
                    // endConnection unbinds the service and leaves the client closed (state 3),
                    // so the old client never keeps its previous state after closing.
                    currentClient.endConnection()
                }
                // Clearing the field makes the next ensureConnected build a new client instead of
                // reusing the closed one.
                billingClient = null
            }
        }
    }
}
