/*
 * Ties a VideoPlayer's teardown to cancellation of the coroutine running release, clearing the
 * player, surface, resume job and audio focus together.
 */
package app.playback

import android.media.AudioManager
import kotlinx.coroutines.awaitCancellation

internal class PlayerReleaser(
    private val controller: VideoPlayer,
) {
    // Suspends until cancelled, then releases the player and gives up audio focus.
    suspend fun release() {
        try {
            awaitCancellation()
        } finally {
            val player = controller.playerFlow.value
            if (player != null) {
                // The listener is removed before release so the player sends no further callbacks
                // to the controller.
                player.removeListener(controller)
                player.release()
            }
            controller.surfaceRef = null
            controller.playerFlow.value = null
            controller.resumeJob?.cancel()
            controller.resumeJob = null
            // hasAudioFocus stays true if the abandon request is not granted.
            if (controller.audioManager.abandonAudioFocusRequest(controller.focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                controller.hasAudioFocus = false
            }
        }
    }
}
