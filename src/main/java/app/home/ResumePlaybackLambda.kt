package app.home

import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.Flow
import androidx.media3.common.PlaybackException

/**
 * With params true, errors pass through conflate() before reaching VideoErrorHandler.
 */
suspend fun Flow<PlaybackException>.throttledTransform(
    params: Boolean,
    state: PlayerViewModel
) {
    val processedFlow: Flow<PlaybackException> = if (params) {
        this.conflate()
    } else {
        this
    }
    processedFlow.collect(VideoErrorHandler(state))
}
