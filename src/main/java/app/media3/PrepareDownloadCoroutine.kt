/*
 * Loads media from a URL, reports DownloadingMedia progress, and returns the section paired with
 * the media. Cancellation is rethrown, and any other failure gives null.
 */
package app.media3

import app.prompt.PromptSection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import exercise.media.Media
import app.generation.PlaylistItem
import app.generation.VideoGenerationStatus

internal suspend fun prepareDownloadCoroutine(
    promptSection: PromptSection,
    appContext: AppContext,
    mediaUrl: String,
    lock: Mutex,
    busyProgress: Ref.IntRef,
    videoRecord: PlaylistItem,
    totalClipDuration: Float,
): Pair<PromptSection, Media>? = try {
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
    promptSection to media
} catch (exception: CancellationException) {
    // CancellationException is an Exception, so it must be rethrown here to keep coroutine
    // cancellation working.
    throw exception
} catch (exception: Exception) {
    // The exception is discarded. A failure in load or in reportProgress gives the same null.
    null
}
