/*
 * Declares three Retrofit POST calls under auth/token; refresh returns the raw Response so its
 * status can be checked, while deeplink exchange and migration return the parsed AuthResponse
 * body.
 */
package app.auth3

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import requests.ExchangeDeeplinkRequest
import requests.RefreshTokenRequest
import auth.response.AuthResponse
import app.auth3.response.RefreshResponse

interface TokenApi {
    @POST("auth/token/refresh")
    suspend fun refreshToken(@Body request: RefreshTokenRequest): Response<RefreshResponse>

    @POST("auth/token/deeplink")
    suspend fun loginWithDeeplink(@Body request: ExchangeDeeplinkRequest): AuthResponse

    @POST("auth/token/migrate")
    suspend fun migrateToken(@Header("token") token: String): AuthResponse
}
