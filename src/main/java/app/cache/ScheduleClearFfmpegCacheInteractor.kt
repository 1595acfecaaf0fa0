package app.cache

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Schedules the clearing of the FFmpeg output cache (the ClearFfmpegCacheWorker of the worker map);
 * its block runs on [dispatcher].
 */
class ScheduleClearFfmpegCacheInteractor(
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
)
