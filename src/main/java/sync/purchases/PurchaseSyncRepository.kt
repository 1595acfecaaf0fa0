/*
 * Sends Play purchases to a subscription backend through Retrofit and turns each response into a
 * result, keeping the access token, refresh token and user feature set in BillingPreferences
 * stores. Each call encodes purchases with buildPurchaseBody, posts them, then calls syncUserState
 * on success or parseErrorResponse on failure. A 409 error body is passed to saveTokens, which
 * writes its tokens to the stores; syncPurchases later reads them back to restore a session. The
 * casts of userController throw ClassCastException unless it is a SessionRestorer.
 */
package sync.purchases

import android.content.Context
import app.codec.CodecHolder
import app.datastore2.loadData
import app.datastore2.loadValue
import app.datastore2.writeValue
import app.ui6.toJsonArray
import app.user.restore.PurchaseUpdateResult
import app.user.restore.UserConflictReason
import app.user.restore.UserRestoreMode
import auth.SessionRestorer
import billing.model.ErrorApiModel
import billing.model.ProductsApiModel
import billing.model.PurchaseApiModel
import billing.model.UserFeaturesApiModel
import billing3.BillingPreferences
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import purchases.Purchase2
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import subscriptions.SubscriptionApi
import sync.ItemPoint

class PurchaseSyncRepository(
    appContext: Context,
    baseUrl: String,
    okHttpClient: OkHttpClient,
    private val userController: ItemPoint,
) : PurchaseRepository {

    /**
     * Built once per repository with CodecHolder.defaultCodec as converter, the same codec
     * buildPurchaseBody and parseErrorResponse use, so request and error JSON share one format.
     */
    private val api = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(
            CodecHolder.defaultCodec.asConverterFactory("application/json".toMediaType())
        )
        .client(
            okHttpClient
        )
        .build()
        .create(SubscriptionApi::class.java)
    /**
     * Holds the persisted accessToken, refreshToken and userFeatures stores; saveTokens and
     * syncUserState write them, loadTokens reads them.
     */
    internal val dispatchers = BillingPreferences(appContext)

    /**
     * Start of restore first user blocks
     * */
    suspend fun postPurchaseSet(itemsSkus: Set<String>): Boolean {
        // True only for a 2xx status; the body is ignored and network exceptions propagate to the
        // caller.
        return api.checkProducts(ProductsApiModel(itemsSkus)).raw().isSuccessful
    }

    suspend fun runOnDispatchers() {
        dispatchers.accessToken.loadData()
        dispatchers.refreshToken.loadData()
    }

    /**
     * Either value may be null; syncPurchases restores a session only when both are present.
     */
    suspend fun loadTokens(): Pair<String?, String?> {
        val accessToken = dispatchers.accessToken.loadValue()
        val refreshToken = dispatchers.refreshToken.loadValue()
        return accessToken to refreshToken
    }

    /**
     * Steps run in a fixed order: optional session restore, token load, purchase post, user
     * repository refresh, feature sync. The restoreApproved response is never checked, so a
     * rejected post still reaches syncUserState.
     */
    suspend fun syncPurchases(purchases: List<Purchase2>, mode: UserRestoreMode) {
        if (mode == UserRestoreMode.RESTORE_OLD_USER) {
            (userController as SessionRestorer).let { restorer ->
                val (a, r) = loadTokens()
                // saveTokens fills these stores from a 409 error body, so a missing token skips
                // the restore silently.
                if (a != null && r != null) {
                    restorer.authClient.restoreWithTokens(a, r)
                }
            }
        }
        runOnDispatchers()

        val purchaseBody = buildPurchaseBody(purchases)
        api.restoreApproved(purchaseBody)
        if (mode == UserRestoreMode.RESTORE_OLD_USER) {
            (userController as SessionRestorer).restoreUserInteractor.repository.refresh()
        }
        syncUserState()
    }
    /**
     * End of restore first user blocks
     * */

    suspend fun processPurchases(purchases: List<Purchase2>): PurchaseUpdateResult {
        // first() suspends until the flow emits once and uses only that value.
        val isAuthorized = (userController as SessionRestorer).authClient.authorizationState.first()
        // Authorized users go through restoreFeatures, others through restoreSubscriptions, the
        // only path that can return tokens.
        val op: PurchaseUpdateResult = if (isAuthorized) {
            createPurchases(purchases)
        } else {
            checkPurchases(purchases)
        }
        when (op) {
            is PurchaseUpdateResult.Success -> {
                val accessToken = op.accessToken
                val refreshToken = op.refreshToken
                // createPurchases always succeeds with null tokens, so a session restore happens
                // only after checkPurchases returned both.
                if (accessToken != null && refreshToken != null) {
                    (userController as SessionRestorer).authClient.restoreWithTokens(
                        accessToken = accessToken,
                        refreshToken = refreshToken
                    )
                }
                // Features are synced before the user repository refresh; a Failure result skips
                // both and is returned unchanged.
                syncUserState()
                (userController as SessionRestorer).restoreUserInteractor.repository.refresh()
                return op
            }

            else -> return op
        }
    }

    /**
     * 2xx gives Success without tokens; otherwise the error body is parsed first, and 409 also
     * stores its tokens and reports USER_CONFLICT while any other code reports OTHER.
     */
    private suspend fun createPurchases(purchases: List<Purchase2>): PurchaseUpdateResult {
        val restoreFeatures = api.restoreFeatures(buildPurchaseBody(purchases))
        if (restoreFeatures.raw().isSuccessful) {
            return PurchaseUpdateResult.Success(accessToken = null, refreshToken = null)
        } else {
            val responseAsError = parseErrorResponse(restoreFeatures)
            return when (restoreFeatures.raw().code) {
                409 -> {
                    saveTokens(responseAsError)
                    PurchaseUpdateResult.Failure(
                        error = responseAsError.error.message,
                        reason = UserConflictReason.USER_CONFLICT
                    )
                }

                else -> PurchaseUpdateResult.Failure(
                    error = responseAsError.error.message,
                    reason = UserConflictReason.OTHER
                )
            }
        }
    }

    private suspend fun checkPurchases(purchases: List<Purchase2>): PurchaseUpdateResult {
        val restoreSubscriptions = api.restoreSubscriptions(buildPurchaseBody(purchases))
        if (restoreSubscriptions.raw().isSuccessful) {
            // body() can be null, giving Success with both tokens null, which processPurchases
            // then does not restore.
            val tokenApiModel = restoreSubscriptions.body()
            return PurchaseUpdateResult.Success(
                accessToken = tokenApiModel?.accessToken,
                refreshToken = tokenApiModel?.refreshToken
            )
        } else {
            return PurchaseUpdateResult.Failure(
                error = parseErrorResponse(restoreSubscriptions).error.message,
                reason = UserConflictReason.OTHER
            )
        }
    }

    /**
     * Example: error data {"access":"a1","refresh":"r1"} writes a1 and r1; null data or a missing
     * key writes null, and a non-String value makes the cast throw ClassCastException.
     */
    private suspend fun saveTokens(responseAsError: ErrorApiModel) {
        val map = responseAsError.error.data
        val access = map?.get("access") as String?
        writeValue(dispatchers.accessToken, access)
        val refresh = map?.get("refresh") as String?
        writeValue(dispatchers.refreshToken, refresh)
    }

    suspend fun syncUserState() {
        // The fold rethrows on failure, so any exception from getFeatures propagates and the
        // stored feature set stays unchanged.
        val userControllerFeatures = runCatching {
            api.getFeatures()
        }.fold(
            onSuccess = { it: UserFeaturesApiModel ->
                it
            },
            onFailure = {
                throw it
            }
        )
        // Duplicate feature entries collapse in the set before it is written.
        val features = userControllerFeatures.features.toSet()
        writeValue(dispatchers.userFeatures, features)
    }

    private companion object {

        /**
         * isSubscription decides between Subscription and InAppProduct; both carry the token,
         * product id, acknowledged flag and package name.
         */
        fun buildPurchaseBody(purchases: List<Purchase2>): JsonObject {
            val models: List<PurchaseApiModel> = purchases.map { purchase ->
                if (purchase.isSubscription) {
                    PurchaseApiModel.Subscription(
                        token = purchase.purchaseToken,
                        subscriptionId = purchase.product.productId,
                        acknowledged = purchase.acknowledged,
                        packageName = purchase.packageName
                    )
                } else {
                    PurchaseApiModel.InAppProduct(
                        token = purchase.purchaseToken,
                        productId = purchase.product.productId,
                        acknowledged = purchase.acknowledged,
                        packageName = purchase.packageName
                    )
                }
            }
            val purchase = models
                .map {
                    // Encoding through the sealed base serializer adds the codec's discriminator
                    // key, which the backend body must not contain.
                    CodecHolder.defaultCodec
                        .encodeToJsonElement(PurchaseApiModel.serializer(), it)
                        .jsonObject
                        // Drop the polymorphic class discriminator from each entry
                        .filterKeys { key ->
                            key != CodecHolder.defaultCodec.configuration.classDiscriminator
                        }
                }
                .toJsonArray()
            // Example: two purchases yield {"purchases":[{...},{...}]}, the body every endpoint in
            // this class receives.
            return JsonObject(
                content = mapOf("purchases" to purchase)
            )
        }

        /**
         * A null errorBody makes ?.string() null and toString() turns it into the text "null",
         * which decodeFromString then parses; a body that is not ErrorApiModel JSON throws.
         */
        fun parseErrorResponse(response: Response<*>): ErrorApiModel {
            return response
                .errorBody()
                ?.string()
                .toString()
                .let { errorString ->
                    CodecHolder.defaultCodec
                        .decodeFromString(ErrorApiModel.serializer(), errorString)
                }
        }
    }

    /**
     * On 2xx the features are synced before PurchaseSuccess is returned; otherwise the status code
     * picks the ValidationError and is kept in the Failure.
     */
    suspend fun submitPurchase(purchases: List<Purchase2>): PurchaseResult {
        val subscribe: Response<*> = api.subscribe(buildPurchaseBody(purchases))
        if (subscribe.raw().isSuccessful) {
            syncUserState()
            return PurchaseSuccess
        } else {
            val errorApiModel = parseErrorResponse(subscribe)
            val error = errorApiModel.error
            val errorMessage = error.message
            val responseCode = subscribe.raw().code
            return PurchaseResult
                .Failure(
                    message = errorMessage,
                    error = when (responseCode) {
                        409 -> {
                            // Tokens are written before the Failure is built, so callers can read
                            // them right after a conflict.
                            saveTokens(errorApiModel)
                            ValidationError.USER_CONFLICT
                        }

                        // Example: a 503 with message "busy" returns Failure(message "busy",
                        // VALIDATION_DELAY, code 503).
                        503 -> ValidationError.VALIDATION_DELAY
                        else -> ValidationError.OTHER
                    },
                    code = responseCode
                )
        }
    }

}
