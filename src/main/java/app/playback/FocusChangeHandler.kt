/*
 * Turns a raw AudioManager focus code into a play or pause on the player, letting the player's
 * focus policy choose the command from a suggested one.
 */
package app.playback

import android.media.AudioManager
import app.focus.FocusChange
import app.focus.FocusCommand

internal class FocusChangeHandler(
    private val controller: VideoPlayer,
    private val focusChange: Int
) {
    suspend fun handle() {
        // The suggestion given to the policy is RESUME when the player reports ready, otherwise
        // PAUSE; the policy may return something different.
        val desired = when {
            controller.isReady() -> FocusCommand.RESUME
            else -> FocusCommand.PAUSE
        }

        // Other focus codes, such as a duckable transient loss, and a missing policy both give
        // null, which leaves playback untouched.
        val command = when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> controller.focusPolicy?.onAudioFocusChange(FocusChange.LOSS, desired)
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> controller.focusPolicy?.onAudioFocusChange(FocusChange.LOSS_TRANSIENT, desired)
            AudioManager.AUDIOFOCUS_GAIN -> controller.focusPolicy?.onAudioFocusChange(FocusChange.GAIN, desired)
            else -> null
        }

        when (command) {
            FocusCommand.PAUSE -> controller.pause()
            FocusCommand.RESUME -> controller.play()
            else -> {}
        }
    }
}
