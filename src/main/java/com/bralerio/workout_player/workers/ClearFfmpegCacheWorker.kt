package com.bralerio.workout_player.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oblania.cache.OblaNiaFileManager

/**
 * Scheduled at the main screen's start (ScheduleClearCacheBlock): empties the folder of the
 * exercise clips that FFmpeg cuts for the player; they are made again when a workout needs them.
 */
class ClearFfmpegCacheWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val fileManager: OblaNiaFileManager,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result =
        withContext(Dispatchers.IO) {
            val directory = fileManager.exercisesDirectory
            File(directory.absolutePath).mkdirs()
            OblaNiaFileManager.clearDirectory(directory)
            Result.success()
        }
}
