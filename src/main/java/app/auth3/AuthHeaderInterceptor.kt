package app.auth3

import app.auth2.AuthClient
import app.datastore2.loadValue
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored access token in the "auth-token" header; a request goes out without it while
 * no token is stored.
 */
class AuthHeaderInterceptor(
    private val authClientSupplier: () -> Any,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val authClient = authClientSupplier() as AuthClient
        val accessToken = runBlocking { loadValue(authClient.authStore.accessToken) as String? }
        val request = chain.request()
        if (accessToken == null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("auth-token", accessToken).build())
    }
}
