package com.bralerio

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.di.AppComponent
import dagger.Lazy
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application: it creates the app's dependency graph ([AppComponent]) on first use, is
 * injected from it in onCreate, and hands WorkManager the graph's worker factory.
 */
class YogaApp : Application(), GeneratedComponentManager<Any>, Configuration.Provider {

    private val componentManager = ApplicationComponentManager {
        AppComponent(ApplicationContextModule(this))
    }

    lateinit var workerFactory: Lazy<WorkerFactory>

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as AppComponent).injectYogaApp(this)
        super.onCreate()
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory.get())
            .build()
}
