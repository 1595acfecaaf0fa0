package com.bralerio.workout_player.workers

import android.content.Context
import androidx.work.CoroutineWorker
import java.io.File
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oblania.cache.OblaNiaFileManager

/**
 * Scheduled at the main screen's start (ScheduleClearCacheBlock): empties the player's download
 * folder. A media_cache row whose file is gone is downloaded again on its next use.
 */
class ClearDownloadedMediaCacheWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val fileManager: OblaNiaFileManager,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = c()

    /** The clearing itself, on the IO dispatcher (workers.ClearMediaCacheContinuation is its resume state). */
    suspend fun c(): Result {
        withContext(Dispatchers.IO) {
            val directory = fileManager.downloadDirectory
            File(directory.absolutePath).mkdirs()
            OblaNiaFileManager.clearDirectory(directory)
        }
        return Result.success()
    }
}
