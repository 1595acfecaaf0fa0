package app.cache

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Schedules the clearing of the downloaded workout media (the ClearDownloadedMediaCacheWorker of
 * the worker map); its block runs on [dispatcher].
 */
class ScheduleClearDownloadedMediaCacheInteractor(
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
)
