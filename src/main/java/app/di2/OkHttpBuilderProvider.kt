/*
 * Assembles the OkHttp builder that other providers turn into clients. get() resolves five
 * interceptors, and createOkHttpBuilder returns a new, still unbuilt builder on each call. That
 * builder has pooling, one-minute timeouts and those interceptors installed, so callers can append
 * their own before build().
 */
package app.di2

import app.flow2.AnalyticsErrorInterceptor
import app.flow2.CommonHeadersInterceptor
import app.flow2.UnauthorizedLogoutInterceptor
import app.flow2.PathLockInterceptor
import dagger.internal.Factory
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Provider for [OkHttpClient.Builder].
 */
class OkHttpBuilderProvider(
    val module: ProvidersModule,
    val headersInterceptorProvider: Provider<CommonHeadersInterceptor>,
    val analyticInterceptorProvider: Provider<AnalyticsErrorInterceptor>,
    val autoLogoutInterceptorProvider: Provider<UnauthorizedLogoutInterceptor>,
    val loggingInterceptorProvider: Provider<HttpLoggingInterceptor>,
    val synchronizeInterceptorProvider: Provider<PathLockInterceptor>,
) : Factory<OkHttpClient.Builder> {

    override fun get(): OkHttpClient.Builder {
        return createOkHttpBuilder(
            module = module,
            headersInterceptor = headersInterceptorProvider.get(),
            analyticInterceptor = analyticInterceptorProvider.get(),
            autoLogoutNetworkInterceptor = autoLogoutInterceptorProvider.get(),
            loggingInterceptor = loggingInterceptorProvider.get(),
            synchronizeRequestsInterceptor = synchronizeInterceptorProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun createOkHttpBuilder(
            module: ProvidersModule,

            headersInterceptor: CommonHeadersInterceptor,
            analyticInterceptor: AnalyticsErrorInterceptor,

            autoLogoutNetworkInterceptor: UnauthorizedLogoutInterceptor,

            loggingInterceptor: HttpLoggingInterceptor,

            synchronizeRequestsInterceptor: PathLockInterceptor
        ): OkHttpClient.Builder {
            return OkHttpClient.Builder().apply {
                // connection pool: 32 idle connections kept alive for 5 minutes
                connectionPool(ConnectionPool(32, 5L, TimeUnit.MINUTES))

                // API call timeouts
                connectTimeout(1L, TimeUnit.MINUTES)
                readTimeout(1L, TimeUnit.MINUTES)
                writeTimeout(1L, TimeUnit.MINUTES)

                val status204Interceptor = Status204Interceptor()
                // As a network interceptor it runs after all application interceptors, next to the
                // wire, so every interceptor added below sees a 204 reply already rewritten to
                // 200.
                addNetworkInterceptor(status204Interceptor)

                // Please remember that [Interceptor]s are invoked in the same order that they're added

                addInterceptor(synchronizeRequestsInterceptor)

                // It comes before the headers interceptor, so the request it logs lacks any
                // headers that later interceptors add.
                addInterceptor(loggingInterceptor)

                addInterceptor(headersInterceptor)

                addInterceptor(analyticInterceptor)

                // It is added last here, so it is the innermost of these five and sees responses
                // first on the way back; interceptors that callers append later run inside it.
                addInterceptor(autoLogoutNetworkInterceptor)
            }
        }
    }
}
