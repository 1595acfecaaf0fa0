/*
 * Retrofit suspend calls that read and update the user's extra purchases at one shared path.
 */
package app.guides

import retrofit2.http.PATCH
import retrofit2.http.Body
import retrofit2.http.GET

interface GuidesApi {

    /**
     * Returns Unit, so the caller gets no response body.
     */
    @PATCH("user/extra_purchases")
    suspend fun postPurchasedGuides(@Body body: PurchasedGuideRequest)

    @GET("user/extra_purchases")
    suspend fun getPurchasedGuides(): GuidesDataApiModel
}
