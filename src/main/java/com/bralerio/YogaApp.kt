package com.bralerio

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.di.AppComponent
import app.di.PushTokenSyncJob
import app.preferences.AppPreferences
import dagger.Lazy
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The application: it creates the app's dependency graph ([AppComponent]) on first use, is
 * injected from it in onCreate, and hands WorkManager the graph's worker factory.
 */
class YogaApp : Application(), GeneratedComponentManager<Any>, Configuration.Provider {

    private val componentManager = ApplicationComponentManager {
        AppComponent(ApplicationContextModule(this))
    }

    lateinit var workerFactory: Lazy<WorkerFactory>

    lateinit var appPreferences: AppPreferences

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as AppComponent).injectYogaApp(this)
        super.onCreate()
        // Stores the Firebase installation id once; CommonHeadersInterceptor sends it with every request.
        MainScope().launch { PushTokenSyncJob(this@YogaApp)(this) }
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory.get())
            .build()
}
