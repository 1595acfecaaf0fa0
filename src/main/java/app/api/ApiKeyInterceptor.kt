package app.api

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the Reteno access key to every request. */
class ApiKeyInterceptor(private val apiKey: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Reteno-Access-Key", apiKey).build())
}
