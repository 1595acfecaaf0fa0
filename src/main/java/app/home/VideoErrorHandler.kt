package app.home

import errors.ErrorReporter as ErrorLogger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import androidx.media3.common.PlaybackException

/**
 * Flow collector for playback errors: on error code 2005 the current item is handed back to the
 * playlist, any other error is passed to the error logger and playback is paused.
 */
class VideoErrorHandler(
    private val fragment: PlayerViewModel
) : FlowCollector<PlaybackException> {
    override suspend fun emit(value: PlaybackException) {
        // Throws if the collecting coroutine was cancelled, so no reset or pause runs after
        // cancellation.
        coroutineContext.ensureActive()

        with(fragment) {
            val currentIndex = PlayerViewModel.START_INDEX
            val currentVideo = getCurrentItem()
            // With no current item, a 2005 error does nothing.
            if (value.errorCode == 2005) {
                currentVideo?.let(playlistManager::resetPlaylist)
            } else {
                // The logger is optional; playback still pauses when it is unset.
                ErrorLogger.handler?.invoke(RuntimeException("Error while playing video with exercise: $currentVideo", value))
                pausePlayback()
            }
        }
    }
}
