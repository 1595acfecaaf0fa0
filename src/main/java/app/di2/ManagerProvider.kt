package app.di2

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Provider for the app update manager [AppUpdateManager].
 */
class ManagerProvider(
    val module: AppModule,
    val contextProvider: Provider<Context>,
) : Factory<AppUpdateManager> {

    override fun get(): AppUpdateManager {
        return createManager(
            module = module,
            context = contextProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun createManager(
            module: AppModule,
            context: Context,
        ): AppUpdateManager {
            // the shared component is created once and reused (AppUpdateManagerFactory keeps it)
            return AppUpdateManagerFactory.create(context.applicationContext ?: context)
        }
    }
}
