/*
 * Implements AudioFocusPolicy by forwarding playback-state and focus-flag events to an internal
 * AudioFocusController, while handling focus changes itself: a transient or full loss fires the
 * optional loss callback, and every case returns no playback command.
 */
package audiofocus

import app.focus.AudioFocusController
import app.focus.AudioFocusPolicy
import app.focus.FocusChange
import app.focus.FocusCommand

class FocusPlaybackController : AudioFocusPolicy {
    private val focusDelegate = AudioFocusController()

    override fun onPlaybackStateChanged(newPlaybackState: FocusCommand) =
        focusDelegate.onPlaybackStateChanged(newPlaybackState)

    override fun onFocusChanged(hasFocus: Boolean) =
        focusDelegate.onFocusChanged(hasFocus)

    override fun onAudioFocusChange(
        newFocus: FocusChange,
        currentPlayback: FocusCommand
    ): FocusCommand? {
        when (newFocus) {
            FocusChange.LOSS_TRANSIENT, FocusChange.LOSS -> {
                onLossCallback?.invoke()
            }
            FocusChange.GAIN -> {
            }
        }
        // No playback command is requested
        return null
    }

    /**
     * Assigned by the owner; while null, focus losses have no effect.
     */
    var onLossCallback: (() -> Unit)? = null
}
