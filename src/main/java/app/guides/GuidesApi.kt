package app.guides

import Hk.n_2
import retrofit2.http.Body
import retrofit2.http.GET

interface GuidesApi {

    /**
     * Shares its path with getPurchasedGuides; the body comes from PurchasedGuideRequest.
     */
    @n_2("user/extra_purchases")
    suspend fun postPurchasedGuides(@Body body: PurchasedGuideRequest)

    @GET("user/extra_purchases")
    suspend fun getPurchasedGuides(): GuidesDataApiModel
}
