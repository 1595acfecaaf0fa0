/*
 * Retries a request that got an authentication challenge, putting the stored access token in its
 * "auth-token" header, or a refreshed one when the stored token is the one that just failed.
 * Returning null tells OkHttp not to retry.
 */
package app.auth4

import app.datastore2.loadValue
import app.auth2.AuthClient
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val authClientProvider: () -> AuthClient
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {

        // A challenge on the refresh call itself is not retried, so a failing refresh cannot loop
        // back into another refresh.
        if (response.request.url.toString().contains("auth/token/refresh")) {
            return null
        }

        // One thread at a time blocks here, so concurrent challenges refresh in turn.
        return synchronized(this) {
            runBlocking(EmptyCoroutineContext) {
                refreshRequest(response)
            }
        }
    }

    private suspend fun refreshRequest(response: Response): Request? {
        var newAccessToken = loadValue(authClientProvider().authStore.accessToken) as String? ?: return null

        // The token already failed for this request, so a fresh one is fetched
        if (response.request.header("auth-token") == newAccessToken) {
            newAccessToken = authClientProvider().refreshAndGetAccessToken() ?: return null
        }

        return response.request.newBuilder()
            .apply { header("auth-token", newAccessToken) }
            .build()
    }
}
