/*
 * Merges the play intent with both players' states into the single PlaybackState the controller
 * publishes, issuing play or pause to the players as a side effect.
 */
package app.playback

import androidx.media3.common.Player

internal class StateCombiner(
    private val controller: MediaPlayerController,
) {
    // Starts both players together once both are ready; on pause, stops each player that still wants to play.
    suspend fun combine(playing: Boolean, primary: PlaybackState, secondary: PlaybackState): PlaybackState {
        // Either way the result carries the intent plus the secondary's state and error code; for
        // example, playing with primary READY and secondary BUFFERING makes no play calls and
        // yields BUFFERING.
        return if (playing) {
            if (
                primary.playbackState == Player.STATE_READY
                && secondary.playbackState == Player.STATE_READY
            ) {
                controller.primaryPlayer.play()
                controller.secondaryPlayer.play()
            }

            PlaybackState(
                playing,
                secondary.playbackState,
                secondary.errorCode
            )
        } else {
            // Pause is sent only to a player whose playWhenReady is still set, so already paused
            // players get no repeated call.
            if (primary.playWhenReady) {
                controller.primaryPlayer.pause()
            }
            if (secondary.playWhenReady) {
                controller.secondaryPlayer.pause()
            }
            PlaybackState(
                playing,
                secondary.playbackState,
                secondary.errorCode
            )
        }
    }
}
