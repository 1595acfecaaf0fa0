/*
 * Forwards each Android audio focus change to a FocusChangeHandler, launched on the main
 * dispatcher in the player's scope, so the callback itself returns at once.
 */
package app.playback

import android.media.AudioManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AudioFocusListener(
    private val controller: VideoPlayer,
) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        controller.scope.launch(Dispatchers.Main) {
            FocusChangeHandler(controller, focusChange).handle()
        }
    }
}
