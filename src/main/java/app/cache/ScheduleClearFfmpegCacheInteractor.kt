package app.cache

import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Schedules the clearing of the FFmpeg output cache (the ClearFfmpegCacheWorker of the worker map)
 * on [workManager]; its block (app.work.ScheduleClearCacheBlock) runs on [dispatcher].
 */
class ScheduleClearFfmpegCacheInteractor(
    val workManager: WorkManager,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
)
