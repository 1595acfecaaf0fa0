/*
 * Loads the media whose URL is held in flowSession's element. After loading succeeds, it reports
 * DownloadingMedia progress and returns the loaded media.
 */
package app.media3

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import exercise.media.ExerciseMediaData
import exercise.media.Media
import app.generation.PlaylistItem
import app.generation.VideoGenerationStatus

/**
 * Exceptions propagate to the caller. The cast throws if flowSession.element is not ExerciseMediaData.
 */
internal suspend fun startDownloadCoroutine(
    appContext: AppContext,
    flowSession: Ref.ObjectRef<ExerciseMediaData?>,
    lock: Mutex,
    busyProgress: Ref.IntRef,
    videoRecord: PlaylistItem,
    totalClipDuration: Float,
): Media =
    appContext.mediaLoader.load(
        (flowSession.element as ExerciseMediaData).mediaUrl
    ).also {
        // Runs only after load returns. The media is passed through unchanged as the result.
        reportProgress(
            lock = lock,
            busyProgress = busyProgress,
            appContext = appContext,
            videoRecord = videoRecord,
            totalClipDuration = totalClipDuration,
            showInfluencerOutput = true,
            currentVideoGenerationStatus = VideoGenerationStatus.DownloadingMedia,
        )
    }
