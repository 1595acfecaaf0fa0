/*
 * Retrofit suspend calls that fetch the user's feature flags and post an updated set back to the
 * same endpoint.
 */
package app.featureflags

import app.remoteconfig.UserFeatureFlagsApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface FeatureFlagApi {
    @GET("user/feature-flags")
    suspend fun getFeatureFlags(): UserFeatureFlagsApiModel

    @POST("user/feature-flags")
    suspend fun updateFeatureFlags(@Body flags: UserFeatureFlagsApiModel)
}
