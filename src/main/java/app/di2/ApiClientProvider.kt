/*
 * Builds the AuthClient for the dependency graph. get() resolves the context, an OkHttp builder,
 * the environment and the retrying interceptor, and createApiClient turns them into a client bound
 * to the environment's base URL.
 */
package app.di2

import android.content.Context
import app.auth2.AuthClient
import app.branch.DebugEnvironmentProvider
import app.flow2.RetryingInterceptor
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * Provider for [AuthClient]
 */
class ApiClientProvider(
    val module: ProvidersModule,
    val contextProvider: Provider<Context>,
    val okHttpBuilderProvider: Provider<OkHttpClient.Builder>,
    val environmentProvider: Provider<DebugEnvironmentProvider>,
    val retryingInterceptorProvider: Provider<RetryingInterceptor>,
) : Factory<AuthClient> {

    override fun get(): AuthClient {
        return createApiClient(
            module = module,
            context = contextProvider.get(),
            okHttpClientBuilder = okHttpBuilderProvider.get(),
            environmentProvider = environmentProvider.get(),
            retryingInterceptor = retryingInterceptorProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun createApiClient(
            module: ProvidersModule,
            context: Context,
            okHttpClientBuilder: OkHttpClient.Builder,
            environmentProvider: DebugEnvironmentProvider,
            retryingInterceptor: RetryingInterceptor,
        ): AuthClient {
            val baseUrl = environmentProvider.getEnvironment().baseUrl
            // This changes the supplied builder in place. The retrying interceptor is appended
            // after the interceptors the builder already holds, so it runs innermost among them
            // and sees each request after they have changed it.
            okHttpClientBuilder.addInterceptor(retryingInterceptor)
            // build() takes a snapshot of the builder's settings, so later edits to the builder
            // don't change this client.
            val okHttpClient = okHttpClientBuilder.build()

            return AuthClient(
                context,
                baseUrl,
                okHttpClient,
            )
        }
    }
}
