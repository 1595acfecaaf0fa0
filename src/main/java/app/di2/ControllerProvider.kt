package app.di2

import android.content.Context
import app.branch.DebugEnvironmentProvider
import app.auth.AuthController
import sync.purchases.PurchaseSyncRepository
import lk.G_2

/**
 * Provider for [PurchaseSyncRepository].
 */
class ControllerProvider(
    val module: ProvidersModule,
    val contextProvider: kj.a_2<Context>,
    val userControllerProvider: kj.a_2<AuthController>,
    val okHttpClientProvider: kj.a_2<G_2>,
    val environmentProvider: kj.a_2<DebugEnvironmentProvider>,
) : jj.d_2<PurchaseSyncRepository> {

    override fun get(): PurchaseSyncRepository {
        return createController(
            module = module,
            context = contextProvider.get(),
            userController = userControllerProvider.get(),
            okHttpClient = okHttpClientProvider.get(),
            environmentProvider = environmentProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun createController(
            module: ProvidersModule,
            context: Context,
            userController: AuthController,
            okHttpClient: G_2,
            environmentProvider: DebugEnvironmentProvider
        ): PurchaseSyncRepository {
            val baseUrl = environmentProvider.getEnvironment().baseUrl
            // Fails fast with IllegalArgumentException when the base URL is empty or whitespace
            // only, before the repository is constructed.
            require(baseUrl.isNotBlank()) { "Base url can't be empty" }
            // The application context is passed so the repository never keeps a short-lived
            // context such as an Activity.
            return PurchaseSyncRepository(
                context.applicationContext,
                baseUrl,
                okHttpClient,
                userController,
                null,
            )
        }
    }
}
