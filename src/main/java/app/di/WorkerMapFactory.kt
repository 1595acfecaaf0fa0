package app.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * WorkManager's factory (YogaApp's Configuration.Provider): a worker named in the map is built by
 * its WorkerAssistedFactory; any other class is left to WorkManager's default (null).
 */
class WorkerMapFactory(
    private val workerFactories: Map<String, Provider<WorkerAssistedFactory>>,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = workerFactories[workerClassName]?.get()?.create(appContext, workerParameters)
}
