/*
 * Supplies the Play in-app ReviewManager: get() fetches a context and createConfig hands it to
 * ReviewManagerFactory.
 */
package app.di2

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Provider for [ReviewManager].
 */
class ConfigProvider(
    val module: AppModule,
    val contextProvider: Provider<Context>,
) : Factory<ReviewManager> {

    override fun get(): ReviewManager {
        return createConfig(
            module = module,
            context = contextProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun createConfig(
            module: AppModule,
            context: Context,
        ): ReviewManager {
            // The application context is preferred so the manager isn't tied to a shorter-lived
            // context; the given context is used only when applicationContext is null.
            return ReviewManagerFactory.create(context.applicationContext ?: context)
        }
    }
}
