/*
 * Builds the PurchaseSyncRepository. get() resolves the context, an ItemPoint, an OkHttpClient and
 * the environment. createController checks the environment's base URL before passing them all to
 * the repository.
 */
package app.di2

import android.content.Context
import app.branch.DebugEnvironmentProvider
import sync.ItemPoint
import sync.purchases.PurchaseSyncRepository
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * Provider for [PurchaseSyncRepository].
 */
class ControllerProvider(
    val module: ProvidersModule,
    val contextProvider: Provider<Context>,
    val userControllerProvider: Provider<ItemPoint>,
    val okHttpClientProvider: Provider<OkHttpClient>,
    val environmentProvider: Provider<DebugEnvironmentProvider>,
) : Factory<PurchaseSyncRepository> {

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
            userController: ItemPoint,
            okHttpClient: OkHttpClient,
            environmentProvider: DebugEnvironmentProvider
        ): PurchaseSyncRepository {
            val baseUrl = environmentProvider.getEnvironment().baseUrl
            // This fails at injection time. An empty or whitespace-only base URL, such as "" or "
            // ", throws IllegalArgumentException with this message instead of reaching the
            // repository.
            require(baseUrl.isNotBlank()) { "Base url can't be empty" }
            // The arguments are positional, so their order must match the repository constructor;
            // the application context is passed rather than the caller's context.
            return PurchaseSyncRepository(
                context.applicationContext,
                baseUrl,
                okHttpClient,
                userController,
            )
        }
    }
}
