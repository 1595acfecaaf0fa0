package app.di2

import android.content.Context
import app.auth2.AuthClient
import app.branch.DebugEnvironmentProvider
import app.flow2.RetryingInterceptor
import lk.G_2

/**
 * Provider for [AuthClient]
 */
class ApiClientProvider(
    val module: ProvidersModule,
    val contextProvider: kj.a_2<Context>,
    val okHttpBuilderProvider: kj.a_2<G_2.a_2>,
    val environmentProvider: kj.a_2<DebugEnvironmentProvider>,
    val retryingInterceptorProvider: kj.a_2<RetryingInterceptor>,
) : jj.d_2<AuthClient> {

    /**
     * Each call creates a new AuthClient from dependencies obtained at call time.
     */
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
            okHttpClientBuilder: G_2.a_2,
            environmentProvider: DebugEnvironmentProvider,
            retryingInterceptor: RetryingInterceptor,
        ): AuthClient {
            // The base URL is read once here; later environment changes do not reach an existing
            // AuthClient.
            val baseUrl = environmentProvider.getEnvironment().baseUrl
            // This changes the builder passed in rather than a copy, so any other client built
            // from the same builder instance also gets the retrying interceptor.
            okHttpClientBuilder.a(retryingInterceptor)
            val okHttpClient = G_2(okHttpClientBuilder)

            return AuthClient(
                context,
                baseUrl,
                okHttpClient,
            )
        }
    }
}
