package app.flow2

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a request again when the connection fails, up to [MAX_ATTEMPTS] tries in all; the last
 * failure reaches the caller.
 */
class RetryingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var attempt = 1
        while (true) {
            try {
                return chain.proceed(request)
            } catch (e: IOException) {
                if (attempt >= MAX_ATTEMPTS || chain.call().isCanceled()) throw e
                attempt++
            }
        }
    }

    companion object {
        const val MAX_ATTEMPTS = 3
    }
}
