/*
 * Stores each combined state in the controller's Compose state holder.
 */
package app.playback

internal class StateUpdater(
    private val controller: MediaPlayerController
) {
    fun update(state: PlaybackState) {
        controller.playbackStateHolder.value = state
    }
}
