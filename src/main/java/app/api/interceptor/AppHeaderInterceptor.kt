package app.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the feedback service's headers: the API key (when there is one) and the client version. */
class AppHeaderInterceptor(
    private val apiKey: String?,
    private val versionCode: Int,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .addHeader("client-version", versionCode.toString())
        if (apiKey != null) builder.addHeader("x-api-key", apiKey)
        return chain.proceed(builder.build())
    }
}
