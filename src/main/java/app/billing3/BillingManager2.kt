package app.billing3

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import billing.BillingException
import billing.ProductLoadException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.internal.play_billing.X0_2
import connection.FeedbackLinkB
import e5.B_2
import e5.F_2
import e5.G_2
import e5.H_2
import e5.I_2
import e5.K_2
import e5.O_2
import e5.w_2
import F3.A_2
import app.ui6.B3_2
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.purchase2.InAppProductMapper
import app.purchase2.SubscriptionMapper
import app.measurement2.u3_2
import billing2.Product
import purchases.Purchase2
import app.codec.ConfigHolder

class BillingManager2(context: Context) : SettingsPage, e5.e_2, e5.u_2 {
    var billingClient: e5.b_2? = null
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
            if (client == null || client.a == 0) {
                coroutineScope {
                    suspendCancellableCoroutine<Boolean> { continuation ->
                        connectionListener = FeedbackLinkB(continuation)
                        val newClient = BillingClient.newBuilder(context)
                            .setListener(this@BillingManager2)
                            .enablePendingPurchases()
                            .build()
                        // The field is assigned before startConnection so that i() and any later
                        // call see the new client.
                        billingClient = newClient as e5.b_2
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
        val params = e5.i_2()
        params.a = purchaseToken
        val client = billingClient
            ?: throw IllegalStateException("BillingClient isn't initialized yet. Call BillingManager.connect() before")
        val deferred = CompletableDeferred<e5.k_2>()
        val listener = e5.c_2(deferred)
        // Every branch that cannot run the request reports through the same listener, so the await
        // below also receives those failures.
        if (!client.a()) {
            val result = B_2.h
            client.f.F(B3_2.d(2, 4, result))
            listener.a(result, params.a)
        } else if (client.e(H_2(client, params, listener), 30000L, I_2(client, listener, params), client.b()) == null) {
            val result = client.d()
            client.f.F(B3_2.d(25, 4, result))
            listener.a(result, params.a)
        }
        val consumeResult = deferred.await()
        // Only response code 0 counts as success. Any other code is thrown as BillingException
        // with the code and debug message.
        if (consumeResult.a.a == 0) {
            return
        }
        val billingResult = consumeResult.a
        throw BillingException(billingResult.a, billingResult.b)
    }

    /** Returns the formatted price of the first subscription phase, falling back to the one-time offer. */
    suspend fun getPrice(productIds: Set<String>): String? {
        // An empty set returns null without connecting.
        if (productIds.isEmpty()) {
            return null
        }
        ensureConnected()
        val subscriptionPrice = queryProductDetails(productIds, "subs").firstOrNull()
            ?.h?.firstOrNull()?.b?.d?.firstOrNull()?.c
        if (subscriptionPrice != null) {
            return subscriptionPrice
        }
        // This fallback is reached only when the subscription query succeeds but yields no price.
        // A failed subscription query throws ProductLoadException from queryProductDetails, and
        // in-app products are then not tried.
        return queryProductDetails(productIds, "inapp").firstOrNull()?.a()?.c
    }

    suspend fun queryInAppProducts(productIds: Set<String>): List<Product> {
        val details = queryProductDetails(productIds, "inapp")
        return InAppProductMapper.mapList(details)
    }

    /** Loads product details and returns them in the order of [productIds]. */
    suspend fun queryProductDetails(productIds: Set<String>, productType: String): List<e5.p_2> {
        // Unlike getPrice, this connects even when productIds is empty.
        ensureConnected()
        if (productIds.isEmpty()) {
            return emptyList()
        }
        val products = productIds.map { productId ->
            val productBuilder = C7.f_2()
            productBuilder.a = productId
            productBuilder.b = productType
            // "first_party" products need a serialized doc id, which this builder never sets, so
            // they are rejected.
            if ("first_party" == productType) {
                throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
            }
            if (productBuilder.a == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            if (productBuilder.b == null) {
                throw IllegalArgumentException("Product type must be provided.")
            }
            e5.v_2(productBuilder)
        }
        val paramsBuilder = t8.c_2(27)
        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<String>()
        for (product in products) {
            // play_pass_subs may be mixed with any other type. Here every product shares
            // productType, so at most one type is collected.
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        paramsBuilder.e = X0_2.v(products)
        val params = w_2(paramsBuilder)
        val client = billingClient
            ?: throw IllegalStateException("BillingClient isn't initialized yet. Call BillingManager.connect() before")
        val deferred = CompletableDeferred<e5.r_2>()
        val listener = e5.d_2(deferred, 0)
        if (!client.a()) {
            val result = B_2.h
            client.f.F(B3_2.d(2, 7, result))
            listener.s(result, ArrayList())
        } else if (!client.p) {
            com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Querying product details is not supported.")
            val result = B_2.m
            client.f.F(B3_2.d(20, 7, result))
            listener.s(result, ArrayList())
        } else if (client.e(F_2(client, params, listener), 30000L, G_2(client, listener), client.b()) == null) {
            val result = client.d()
            client.f.F(B3_2.d(25, 7, result))
            listener.s(result, ArrayList())
        }
        val detailsResult = deferred.await()
        val billingResult = detailsResult.a
        if (billingResult.a == 0) {
            val detailsList = detailsResult.b
            if (detailsList != null) {
                // Results are reordered to follow the iteration order of productIds. Example: ids
                // [monthly, yearly] and details returned as [yearly, monthly] give keys 1 and 0,
                // so the list comes back as [monthly, yearly]. Details whose id is not in the set
                // get key -1 and sort first, and two details with the same id keep only the last
                // one.
                return detailsList.associateBy { productIds.indexOf(it.c) }.toSortedMap().values.toList()
            }
        }
        // This is also thrown when the response code is 0 but the details list is null.
        throw ProductLoadException(productType, productIds, billingResult.a, billingResult.b)
    }

    suspend fun queryPurchasesByType(
        productType: String?,
        loadProducts: suspend (Set<String>) -> List<Product>,
        mapPurchase: (Purchase, List<Product>) -> Purchase2
    ): List<Purchase2> {
        ensureConnected()
        val client = billingClient
            ?: throw IllegalStateException("BillingClient isn't initialized yet. Call BillingManager.connect() before")
        val paramsBuilder = H8.e_2()
        paramsBuilder.e = productType
        if (productType == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val params = A_2(paramsBuilder)
        val deferred = CompletableDeferred<e5.t_2>()
        val listener = e5.c_2(deferred)
        if (!client.a()) {
            val result = B_2.h
            client.f.F(B3_2.d(2, 9, result))
            listener.b(result, com.google.android.gms.internal.play_billing.b_2.w)
        } else {
            val type = params.e
            if (TextUtils.isEmpty(type)) {
                com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Please provide a valid product type.")
                val result = B_2.d
                client.f.F(B3_2.d(50, 9, result))
                listener.b(result, com.google.android.gms.internal.play_billing.b_2.w)
            } else if (client.e(O_2(client, type, listener, 0), 30000L, e5.L_2(client, listener), client.b()) == null) {
                val result = client.d()
                client.f.F(B3_2.d(25, 9, result))
                listener.b(result, com.google.android.gms.internal.play_billing.b_2.w)
            }
        }
        val purchases = deferred.await().b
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

    suspend fun queryAllPurchases(): List<Purchase2> {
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
    override fun i(billingResult: e5.h_2) {
        val responseCode = billingResult.a
        if (responseCode == 0) {
            connectionListener?.resume(true)
        } else {
            val listener = connectionListener
            if (listener != null) {
                val continuation = listener.continuation
                if (continuation.isActive) {
                    continuation.resumeWithException(BillingException(responseCode, billingResult.b))
                }
            }
        }
    }

    override fun j(billingResult: e5.h_2, purchases: List<Purchase>?) {
        val responseCode = billingResult.a
        var purchase: Purchase? = null
        if (responseCode == 0 && purchases != null) {
            // Only the first purchase of an update is passed on. purchase stays null unless the
            // code is 0 and a list is present.
            purchase = purchases.first()
        }
        purchaseCallback?.invoke(billingResult.a, purchase)
    }

    suspend fun launchBillingFlow(product: Product) {
        ensureConnected()
        // The activity is held by a reference that may have been cleared. Without it the flow
        // cannot start.
        val activity = ConfigHolder.defaultConfig.activityReference?.get()
            ?: throw IllegalStateException("no activity")
        val detailsParamsBuilder = u3_2(26)
        val productDetails = product.productDetails
            ?: throw IllegalStateException("ProductDetails can't be null")
        detailsParamsBuilder.e = productDetails
        // The one-time offer token is the default. Subscriptions overwrite it below with their
        // first offer's token.
        if (productDetails.a() != null) {
            detailsParamsBuilder.i = productDetails.a().d
        }
        // Subscriptions are bought through their first offer.
        if (product is Product.Subscription) {
            val subscriptionDetails = product.productDetails
                ?: throw IllegalStateException("ProductDetails can't be null")
            val offerToken = subscriptionDetails.h?.firstOrNull()?.a
                ?: throw IllegalStateException("Offer token can't be null")
            detailsParamsBuilder.i = offerToken
        }
        // A product with no offer token cannot be bought, so this fails before any request is
        // sent.
        if (detailsParamsBuilder.i == null) {
            throw NullPointerException("offerToken is required for constructing ProductDetailsParams.")
        }
        val detailsParams = e5.f_2(detailsParamsBuilder)
        val detailsParamsList = ArrayList(listOf(detailsParams))
        val empty = detailsParamsList.isEmpty()
        if (empty) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        val firstParams = detailsParamsList[0]
        for (index in 0 until detailsParamsList.size) {
            val params = detailsParamsList[index]
            if (params == null) {
                throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            }
            if (index != 0) {
                val productType = params.a.d
                // play_pass_subs entries are exempt from the same-type rule.
                if (productType != firstParams.a.d && productType != "play_pass_subs") {
                    throw IllegalArgumentException("All products should have same ProductType.")
                }
            }
        }
        val packageName = firstParams.a.b.r("packageName", "")
        for (params in detailsParamsList) {
            // The package-name match is skipped when either the first entry or the current one is
            // play_pass_subs.
            if (firstParams.a.d != "play_pass_subs" && params.a.d != "play_pass_subs"
                && packageName != params.a.b.r("packageName", "")
            ) {
                throw IllegalArgumentException("All products must have the same package name.")
            }
        }
        val flowParams = e5.g_2()
        // A non-empty package name on the first product marks extra params, which then require
        // client.k below.
        flowParams.a = !empty && detailsParamsList[0].a.b.r("packageName", "").isNotEmpty()
        val hasOldPurchaseInfo = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
        val noExternalTransactionId = TextUtils.isEmpty(null)
        if (hasOldPurchaseInfo && !noExternalTransactionId) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        flowParams.b = e5.C_2()
        flowParams.d = ArrayList<SkuDetails>()
        flowParams.c = X0_2.v(detailsParamsList)
        val client = billingClient
            ?: throw IllegalStateException("BillingClient isn't initialized yet. Call BillingManager.connect() before")

        // From here on, failures are reported through client.c and the method returns normally.
        // Callers get no exception for an unsupported feature or a rejected launch.
        if (!client.a()) {
            val result = B_2.h
            client.f.F(B3_2.d(2, 2, result))
            client.c(result)
            return
        }
        val skuDetailsList = ArrayList<SkuDetails>()
        skuDetailsList.addAll(flowParams.d)
        val productParamsList = flowParams.c
        val skuIterator = skuDetailsList.iterator()
        val skuDetails = if (skuIterator.hasNext()) skuIterator.next() else null
        val productIterator = productParamsList.iterator()
        val firstProductParams = (if (productIterator.hasNext()) productIterator.next() else null) as e5.f_2?
        val productId: String
        val productType: String
        // flowParams.d is always the empty list set above, so skuDetails is null and the id and
        // type come from the first ProductDetailsParams.
        if (skuDetails != null) {
            val skuJson = skuDetails.b
            productId = skuJson.r("productId", "")
            productType = skuJson.r("type", "")
        } else {
            // The !! relies on detailsParamsList holding exactly one entry, which is built above.
            val details = firstProductParams!!.a
            productId = details.c
            productType = details.d
        }
        if (productType == "subs" && !client.i) {
            com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support subscriptions.")
            val result = B_2.j
            client.f.F(B3_2.d(9, 2, result))
            client.c(result)
            return
        }
        if (flowParams.a && !client.k) {
            com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support extra params for buy intent.")
            val result = B_2.e
            client.f.F(B3_2.d(18, 2, result))
            client.c(result)
            return
        }
        if (skuDetailsList.size > 1 && !client.o) {
            com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support multi-item purchases.")
            val result = B_2.k
            client.f.F(B3_2.d(19, 2, result))
            client.c(result)
            return
        }
        if (productParamsList.isNotEmpty() && !client.p) {
            com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.")
            val result = B_2.m
            client.f.F(B3_2.d(20, 2, result))
            client.c(result)
            return
        }
        val handler = client.c
        val future: Future<*>
        if (client.k) {
            val pendingPurchasesEnabled = client.l
            val alternativeBillingEnabled = client.s
            val bundle = Bundle()
            bundle.putString("playBillingLibraryVersion", client.b)
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountId", null)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("obfuscatedProfileId", null)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putStringArrayList("skusToReplace", ArrayList(listOf<String?>(null)))
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("oldSkuPurchaseToken", null)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("oldSkuPurchaseId", null)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("originalExternalTransactionId", null)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("paymentsPurchaseParams", null)
            }
            if (pendingPurchasesEnabled) {
                bundle.putBoolean("enablePendingPurchases", true)
            }
            if (alternativeBillingEnabled) {
                bundle.putBoolean("enableAlternativeBilling", true)
            }
            if (skuDetailsList.isNotEmpty()) {
                val skuDetailsTokens = ArrayList<String>()
                val offerIdTokens = ArrayList<String>()
                val offerIds = ArrayList<String>()
                val offerTypes = ArrayList<Int>()
                val serializedDocIds = ArrayList<String>()
                var hasOfferIdToken = false
                var hasOfferId = false
                var hasOfferType = false
                var hasSerializedDocId = false
                for (sku in skuDetailsList) {
                    val skuJson = sku.b
                    if (skuJson.r("skuDetailsToken", "").isNotEmpty()) {
                        skuDetailsTokens.add(skuJson.r("skuDetailsToken", ""))
                    }
                    var offerIdToken = skuJson.r("offerIdToken", "")
                    if (offerIdToken.isEmpty()) {
                        offerIdToken = skuJson.r("offer_id_token", "")
                    }
                    val offerId = skuJson.r("offer_id", "")
                    val offerType = skuJson.n(0, "offer_type")
                    val serializedDocId = skuJson.r("serializedDocid", "")
                    offerIdTokens.add(offerIdToken)
                    hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                    offerIds.add(offerId)
                    hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                    offerTypes.add(offerType)
                    hasOfferType = hasOfferType or (offerType != 0)
                    hasSerializedDocId = hasSerializedDocId or !TextUtils.isEmpty(serializedDocId)
                    serializedDocIds.add(serializedDocId)
                }
                if (skuDetailsTokens.isNotEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (hasOfferIdToken) {
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                }
                if (hasOfferId) {
                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                }
                if (hasOfferType) {
                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                }
                if (hasSerializedDocId) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                }
                if (skuDetailsList.size > 1) {
                    val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                    for (index in 1 until skuDetailsList.size) {
                        additionalSkus.add(skuDetailsList[index].b.r("productId", ""))
                        additionalSkuTypes.add(skuDetailsList[index].b.r("type", ""))
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            } else {
                // The capacity is size - 1, so this branch needs at least one product entry. An
                // empty list would give -1, and ArrayList rejects that.
                val additionalSkus = ArrayList<String>(productParamsList.size - 1)
                val additionalSkuTypes = ArrayList<String>(productParamsList.size - 1)
                val detailsTokens = ArrayList<String>()
                val offerIdTokens = ArrayList<String>()
                val serializedDocIds = ArrayList<String>()
                for (index in 0 until productParamsList.size) {
                    val params = productParamsList[index] as e5.f_2
                    val details = params.a
                    val detailsToken = details.f
                    if (detailsToken.isNotEmpty()) {
                        detailsTokens.add(detailsToken)
                    }
                    // This branch always adds SKU_OFFER_ID_TOKEN_LIST, so the client.m check below
                    // applies to every product-details launch.
                    offerIdTokens.add(params.b)
                    val serializedDocId = details.g
                    if (!TextUtils.isEmpty(serializedDocId)) {
                        serializedDocIds.add(serializedDocId)
                    }
                    // Index 0 is the primary product, passed separately as productId. Only the
                    // entries after it go into additionalSkus.
                    if (index > 0) {
                        additionalSkus.add((productParamsList[index] as e5.f_2).a.c)
                        additionalSkuTypes.add((productParamsList[index] as e5.f_2).a.d)
                    }
                }
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                if (detailsTokens.isNotEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens)
                }
                if (serializedDocIds.isNotEmpty()) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                }
                if (additionalSkus.isNotEmpty()) {
                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            }
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                val result = B_2.l
                client.f.F(B3_2.d(21, 2, result))
                client.c(result)
                return
            }
            val hasPackageName: Boolean
            if (skuDetails == null || TextUtils.isEmpty(skuDetails.b.r("packageName", ""))) {
                if (firstProductParams != null) {
                    val productJson = firstProductParams.a.b
                    if (!TextUtils.isEmpty(productJson.r("packageName", ""))) {
                        bundle.putString("skuPackageName", productJson.r("packageName", ""))
                        hasPackageName = true
                    } else {
                        hasPackageName = false
                    }
                } else {
                    hasPackageName = false
                }
            } else {
                bundle.putString("skuPackageName", skuDetails.b.r("packageName", ""))
                hasPackageName = true
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null)
            }
            val intent = activity.intent
            if (intent == null) {
                com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Activity's intent is null.")
            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                bundle.putString("proxyPackage", proxyPackage)
                try {
                    bundle.putString(
                        "proxyPackageVersion",
                        client.e.packageManager.getPackageInfo(proxyPackage, 0).versionName
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // A proxy package that is not installed gets a placeholder version instead of
                    // failing the launch.
                    bundle.putString("proxyPackageVersion", "package not found")
                }
            }
            // The highest version the client supports for this request wins. Product details come
            // first, then a known package name, then client.l.
            val apiVersion = if (client.p && productParamsList.isNotEmpty()) {
                17
            } else if (client.n && hasPackageName) {
                15
            } else if (client.l) {
                9
            } else {
                6
            }
            future = client.e(e5.J_2(client, apiVersion, productId, productType, flowParams, bundle), 5000L, null, handler)
        } else {
            future = client.e(K_2(client, productId, productType), 5000L, null, handler)
        }
        try {
            // This waits up to 5000 ms for the buy bundle. A timeout and a cancellation both
            // report B_2.i, and any other exception reports B_2.h.
            val resultBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle
            val responseCode = com.google.android.gms.internal.play_billing.p_2.a("BillingClient", resultBundle)
            val debugMessage = com.google.android.gms.internal.play_billing.p_2.c("BillingClient", resultBundle)
            if (responseCode != 0) {
                com.google.android.gms.internal.play_billing.p_2.e(
                    "BillingClient",
                    "Unable to buy item, Error response code: $responseCode"
                )
                val resultBuilder = e5.h_2.a()
                resultBuilder.d = responseCode
                resultBuilder.e = debugMessage
                val result = resultBuilder.a()
                client.f.F(B3_2.d(3, 2, result))
                client.c(result)
                return
            }
            val proxyIntent = Intent(activity, ProxyBillingActivity::class.java)
            proxyIntent.putExtra("BUY_INTENT", resultBundle.getParcelable<PendingIntent>("BUY_INTENT"))
            // Returning means only that the flow was started. The purchase outcome reaches
            // purchaseCallback later through j().
            activity.startActivity(proxyIntent)
        } catch (e: TimeoutException) {
            com.google.android.gms.internal.play_billing.p_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
            val result = B_2.i
            client.f.F(B3_2.d(4, 2, result))
            client.c(result)
        } catch (e: CancellationException) {
            com.google.android.gms.internal.play_billing.p_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
            val result = B_2.i
            client.f.F(B3_2.d(4, 2, result))
            client.c(result)
        } catch (e: Exception) {
            com.google.android.gms.internal.play_billing.p_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
            val result = B_2.h
            client.f.F(B3_2.d(5, 2, result))
            client.c(result)
        }
    }

    suspend fun <T> runWithConnection(block: suspend () -> T): T? =
        runCatching { useConnection(block) }.getOrNull()

    /** Runs [block] on a connected client and closes the connection again if it was not open before. */
    suspend fun <T> useConnection(block: suspend () -> T): T = connectionMutex.withLock {
        val client = billingClient
        // This is read before ensureConnected runs. Otherwise every call would see a connected
        // client and the teardown in finally would never run.
        val wasConnected = client != null && client.a()
        try {
            ensureConnected()
            block()
        } finally {
            if (!wasConnected) {
                val currentClient = billingClient
                if (currentClient != null) {
                    currentClient.f.G(B3_2.e(12))
                    try {
                        currentClient.d.H()
                        if (currentClient.h != null) {
                            val serviceConnection = currentClient.h
                            synchronized(serviceConnection.d) {
                                serviceConnection.i = null
                                serviceConnection.e = true
                            }
                        }
                        if (currentClient.h != null && currentClient.g != null) {
                            com.google.android.gms.internal.play_billing.p_2.d("BillingClient", "Unbinding from service.")
                            currentClient.e.unbindService(currentClient.h)
                            currentClient.h = null
                        }
                        currentClient.g = null
                        val executor = currentClient.t
                        if (executor != null) {
                            executor.shutdownNow()
                            currentClient.t = null
                        }
                    } catch (e: Exception) {
                        com.google.android.gms.internal.play_billing.p_2.f("BillingClient", "There was an exception while ending connection!", e)
                    } finally {
                        // The state is set to 3 even if teardown throws, so the old client never
                        // keeps its previous state after closing.
                        currentClient.a = 3
                    }
                }
                // Clearing the field makes the next ensureConnected build a new client instead of
                // reusing the closed one.
                billingClient = null
            }
        }
    }
}
