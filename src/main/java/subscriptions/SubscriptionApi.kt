/*
 * Declares a Retrofit service for subscription endpoints: user features, product checks,
 * subscribing and three restore calls. The four calls that return Response let callers inspect the
 * HTTP status themselves. getFeatures and restoreApproved return the parsed body directly, so a
 * non-2xx reply throws instead.
 */
package subscriptions

import billing.model.ProductsApiModel
import billing.model.TokenApiModel
import billing.model.UserFeaturesApiModel
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SubscriptionApi {

    @GET("subscriptions/v1/user/features")
    suspend fun getFeatures(): UserFeaturesApiModel

    /**
     * Sends the ProductsApiModel as the request body and leaves the reply as untyped JSON.
     */
    @POST("subscriptions/v1/android/check-products")
    suspend fun checkProducts(@Body body: ProductsApiModel): Response<JsonElement>

    @POST("subscriptions/v1/android/subscribe")
    suspend fun subscribe(@Body body: JsonObject): Response<JsonElement>

    @POST("subscriptions/v1/user/restore/android")
    suspend fun restoreSubscriptions(@Body body: JsonObject): Response<TokenApiModel>

    @POST("subscriptions/v1/user/restore-approved/android")
    suspend fun restoreApproved(@Body body: JsonObject): JsonElement

    @POST("subscriptions/v1/user/restore-features/android")
    suspend fun restoreFeatures(@Body body: JsonObject): Response<JsonElement>
}
