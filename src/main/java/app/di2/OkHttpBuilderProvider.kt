package app.di2

import app.flow2.AnalyticsErrorInterceptor
import app.flow2.CommonHeadersInterceptor
import app.flow2.UnauthorizedLogoutInterceptor
import app.flow2.PathLockInterceptor
import app.logging.LoggingInterceptor
import lk.G_2
import java.util.concurrent.TimeUnit

/**
 * Provider for [G_2.a_2].
 */
class OkHttpBuilderProvider(
    val module: ProvidersModule,
    val headersInterceptorProvider: kj.a_2<CommonHeadersInterceptor>,
    val analyticInterceptorProvider: kj.a_2<AnalyticsErrorInterceptor>,
    val autoLogoutInterceptorProvider: kj.a_2<UnauthorizedLogoutInterceptor>,
    val loggingInterceptorProvider: kj.a_2<LoggingInterceptor>,
    val synchronizeInterceptorProvider: kj.a_2<PathLockInterceptor>,
) : jj.d_2<G_2.a_2> {

    override fun get(): G_2.a_2 {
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

            loggingInterceptor: LoggingInterceptor,

            synchronizeRequestsInterceptor: PathLockInterceptor
        ): G_2.a_2 {
            // Each call returns a new builder, so interceptors that callers add afterwards do not
            // leak into builders from other calls.
            return G_2.a_2().apply {
                // connection pool: 32 idle connections kept alive for 5 minutes
                b = lk.n_2(32, 5L, TimeUnit.MINUTES)

                // API call timeouts
                v = mk.b_2.b(1L, TimeUnit.MINUTES)
                // All three timeouts use the same one-minute value.
                w = mk.b_2.b(1L, TimeUnit.MINUTES)
                x = mk.b_2.b(1L, TimeUnit.MINUTES)

                val status204Interceptor = Status204Interceptor()
                // Status204Interceptor is created here rather than injected, so each builder gets
                // its own instance.
                d.add(status204Interceptor)

                // Please remember that [Interceptor]s are invoked in the same order that they're added

                a(synchronizeRequestsInterceptor)

                // Path locking was added just before this, so it runs first; logging follows,
                // ahead of headers, analytics and auto logout.
                a(loggingInterceptor)

                // Common headers are added after logging has run.
                a(headersInterceptor)

                // Analytics error handling runs after the headers step.
                a(analyticInterceptor)

                // Added last, so auto logout runs after all the interceptors above.
                a(autoLogoutNetworkInterceptor)
            }
        }
    }
}
