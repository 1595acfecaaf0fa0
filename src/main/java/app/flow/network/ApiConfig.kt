package app.flow.network

import okhttp3.OkHttpClient

/** Adds the flow server's headers (client version, project, x-api-key) to every request of a client. */
class ApiConfig(
    private val clientVersion: String,
    private val project: String,
    private val xApiKey: String,
) {
    operator fun invoke(builder: OkHttpClient.Builder) {
        builder.addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .addHeader("client-version", clientVersion)
                    .addHeader("project", project)
                    .addHeader("x-api-key", xApiKey)
                    .build()
            )
        }
    }
}
