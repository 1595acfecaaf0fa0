package app.home

import app.logging.ErrorLogger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import z2.V_2

/**
 * Flow collector for playback errors: on error code 2005 the current item is handed back to the
 * playlist, any other error is passed to the error logger and playback is paused.
 */
class VideoErrorHandler(
    private val fragment: PlayerViewModel
) : FlowCollector<V_2> {
    override suspend fun emit(value: V_2) {
        // Throws if the collecting coroutine was cancelled, so no reset or pause runs after
        // cancellation.
        coroutineContext.ensureActive()

        with(fragment) {
            val currentIndex = START_INDEX
            val currentVideo = getCurrentItem()
            // With no current item, a 2005 error does nothing.
            if (value.d == 2005) {
                currentVideo?.let(playlistManager::resetPlaylist)
            } else {
                // The logger is optional; playback still pauses when it is unset.
                ErrorLogger.handler?.invoke(RuntimeException("Error while playing video with exercise: $currentVideo", value))
                pausePlayback()
            }
        }
    }
}
