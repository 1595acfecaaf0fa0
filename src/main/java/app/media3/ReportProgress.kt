package app.media3

import app.generation.PlaylistItem
import app.generation.PlaylistItemState
import app.generation.VideoGenerationStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * One step of an item's media generation: under [lock], counts the step when
 * [showInfluencerOutput] is set and shows the item as loading at [busyProgress] steps of
 * [totalClipDuration], in [currentVideoGenerationStatus].
 */
internal suspend fun reportProgress(
    lock: Mutex,
    busyProgress: Ref.IntRef,
    appContext: AppContext,
    videoRecord: PlaylistItem,
    totalClipDuration: Float,
    showInfluencerOutput: Boolean,
    currentVideoGenerationStatus: VideoGenerationStatus,
) {
    lock.withLock {
        if (showInfluencerOutput) busyProgress.element++
        appContext.updateItemState(
            videoRecord,
            PlaylistItemState.Loading(busyProgress.element / totalClipDuration, currentVideoGenerationStatus),
        )
    }
}
