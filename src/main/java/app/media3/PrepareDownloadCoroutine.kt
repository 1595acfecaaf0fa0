package app.media3

import Ba.b_2
import Xj.a_2
import exercise.media.Media
import app.generation.PlaylistItem
import app.generation.VideoGenerationStatus
import zj.I_2

/**
 * Any exception, from loading or from reporting progress, becomes a null result. Callers must
 * treat null as a failed download.
 */
internal suspend fun prepareDownloadCoroutine(
    promptSection: b_2,
    appContext: AppContext,
    mediaUrl: String,
    lock: a_2,
    busyProgress: I_2,
    videoRecord: PlaylistItem,
    totalClipDuration: Float,
): Pair<b_2, Media>? = try {
    val media = appContext.mediaLoader.load(mediaUrl)
    reportProgress(
        lock = lock,
        busyProgress = busyProgress,
        appContext = appContext,
        videoRecord = videoRecord,
        totalClipDuration = totalClipDuration,
        showInfluencerOutput = true,
        currentVideoGenerationStatus = VideoGenerationStatus.DownloadingMedia,
    )
    // Keeps the media paired with the promptSection it was loaded for.
    promptSection to media
} catch (exception: Exception) {
    null
}
