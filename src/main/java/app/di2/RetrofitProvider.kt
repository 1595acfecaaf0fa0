package app.di2

import Ek.Y_2
import Ek.Z_2
import app.branch.DebugEnvironmentProvider
import lk.G_2

class RetrofitProvider(
    val module: ProvidersModule,
    val gsonProvider: kj.a_2<F8.g_2>,
    val environmentProvider: kj.a_2<DebugEnvironmentProvider>,
    val okHttpClientProvider: kj.a_2<G_2>,
) : jj.d_2<Z_2> {

    override fun get(): Z_2 {
        return createRetrofit(
            module = module,
            gson = gsonProvider.get(),
            environmentProvider = environmentProvider.get(),
            okHttpClient = okHttpClientProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun createRetrofit(
            module: ProvidersModule,
            gson: F8.g_2,
            environmentProvider: DebugEnvironmentProvider,
            okHttpClient: G_2
        ): Z_2 {
            val builder = Y_2()
            // The base URL comes from the environment at creation time; later changes need a new
            // instance.
            builder.a(environmentProvider.getEnvironment().baseUrl)
            builder.c.add(Fk.a_2(gson))
            // The injected client is used as is, so every interceptor already on it applies to
            // these calls.
            builder.a = okHttpClient
            return builder.b()
        }
    }
}
