package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the given token as the Authorization header of every request; a null token adds nothing.
 */
class AuthInterceptor(private val token: String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (token == null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", token).build())
    }
}
