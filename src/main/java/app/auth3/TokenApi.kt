package app.auth3

import Ek.W_2
import Hk.a_2
import Hk.i_2
import Hk.o_2
import requests.ExchangeDeeplinkRequest
import requests.RefreshTokenRequest
import app.auth3.response.AuthResponse
import app.auth3.response.RefreshResponse

/**
 * migrateToken passes the token as a "token" parameter; the other two calls send a request object.
 */
interface TokenApi {
    @o_2("auth/token/refresh")
    suspend fun refreshToken(@a_2 request: RefreshTokenRequest): W_2<RefreshResponse>

    @o_2("auth/token/deeplink")
    suspend fun loginWithDeeplink(@a_2 request: ExchangeDeeplinkRequest): AuthResponse

    @o_2("auth/token/migrate")
    suspend fun migrateToken(@i_2("token") token: String): AuthResponse
}
