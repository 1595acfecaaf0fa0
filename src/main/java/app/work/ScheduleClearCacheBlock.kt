package app.work

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.cache.ScheduleClearDownloadedMediaCacheInteractor
import app.cache.ScheduleClearFfmpegCacheInteractor
import com.bralerio.workout_player.workers.ClearDownloadedMediaCacheWorker
import com.bralerio.workout_player.workers.ClearFfmpegCacheWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

/**
 * The schedule of one cache-clearing worker (PrefetchCoroutine runs it at the main screen's
 * start): the FFmpeg clips are cleared once per app start, a run already queued is kept; the
 * downloaded media once a week, the queued period kept.
 */
class ScheduleClearCacheBlock private constructor(
    private val schedule: (WorkManager) -> Unit,
    private val workManager: WorkManager,
) : suspend (CoroutineScope) -> Unit {

    constructor(interactor: ScheduleClearFfmpegCacheInteractor) : this(
        { workManager ->
            workManager.enqueueUniqueWork(
                CLEAR_FFMPEG_CACHE_WORK,
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(ClearFfmpegCacheWorker::class.java).build(),
            )
        },
        interactor.workManager,
    )

    constructor(interactor: ScheduleClearDownloadedMediaCacheInteractor) : this(
        { workManager ->
            workManager.enqueueUniquePeriodicWork(
                CLEAR_DOWNLOADED_MEDIA_CACHE_WORK,
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(ClearDownloadedMediaCacheWorker::class.java, 7, TimeUnit.DAYS).build(),
            )
        },
        interactor.workManager,
    )

    override suspend fun invoke(scope: CoroutineScope) {
        schedule(workManager)
    }

    companion object {
        const val CLEAR_FFMPEG_CACHE_WORK = "clear_ffmpeg_cache"
        const val CLEAR_DOWNLOADED_MEDIA_CACHE_WORK = "clear_downloaded_media_cache"
    }
}
