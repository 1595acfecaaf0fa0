package app.api.feedback

import app.api.interceptor.AppHeaderInterceptor
import okhttp3.OkHttpClient as G_2

internal class HttpClientConfigurer(
    private val apiKey: String?,
    private val versionCode: Int,
) : Function1<G_2.a_2, Unit> {
    override fun invoke(builder: G_2.a_2) {
        // Adds the header interceptor with the API key, which may be null, and the version code.
        builder.a(AppHeaderInterceptor(apiKey, versionCode))
    }
}
