/*
 * Acts as a builder-configuring function: each invocation adds an AppHeaderInterceptor built from
 * the API key and version code.
 */
package app.api.feedback

import app.api.interceptor.AppHeaderInterceptor
import okhttp3.OkHttpClient

internal class HttpClientConfigurer(
    private val apiKey: String?,
    private val versionCode: Int,
) : Function1<OkHttpClient.Builder, Unit> {
    override fun invoke(builder: OkHttpClient.Builder) {
        builder.addInterceptor(AppHeaderInterceptor(apiKey, versionCode))
    }
}
