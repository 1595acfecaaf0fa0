package app.auth3

import app.auth2.AuthClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Moves a session of the app's earlier sign-in over before a request goes out: with no session
 * of its own and an old token stored, the old token is exchanged for a new pair and then removed.
 */
class AuthInterceptorChain(
    private val oldTokenSupplier: () -> Any,
    private val authClientSupplier: () -> Any,
    private val removeOldToken: suspend () -> Unit,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        runBlocking {
            val authClient = authClientSupplier() as AuthClient
            if (!authClient.authorizationState.first()) {
                val oldToken = oldTokenSupplier() as String
                if (oldToken.isNotEmpty()) {
                    authClient.migrateToken(oldToken)
                    removeOldToken()
                }
            }
        }
        return chain.proceed(chain.request())
    }
}
