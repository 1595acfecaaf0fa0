package app.media3

import Xj.a_2
import exercise.media.ExerciseMediaData
import exercise.media.Media
import app.generation.PlaylistItem
import app.generation.VideoGenerationStatus
import zj.I_2
import zj.K_2

/**
 * Exceptions propagate to the caller. The cast throws if flowSession.d is not ExerciseMediaData.
 */
internal suspend fun startDownloadCoroutine(
    appContext: AppContext,
    flowSession: K_2,
    lock: a_2,
    busyProgress: I_2,
    videoRecord: PlaylistItem,
    totalClipDuration: Float,
): Media? =
    appContext.mediaLoader.load(
        (flowSession.d as ExerciseMediaData).mediaUrl
    ).also {
        // Runs only after load returns, so a load that throws reports no progress.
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
