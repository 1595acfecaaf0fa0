/*
 * Holds the playback values of a remote player, defaulting to paused, not a tutorial, zero
 * progress, no exercise name and still connecting.
 */
package playback

import app.time.Progress
import app.time.Seconds
import app.coroutines.state.PlaybackState
import app.player.PlayerUiState

data class RemotePlaybackInfo(
    override val playbackState: PlaybackState = PlaybackState.PAUSE,
    override val isTutorialWorkout: Boolean = false,
    override val absoluteProgressOffset: Progress = Seconds(0),
    val currentExerciseName: String = "",
    val connecting: Boolean = true
) : PlayerUiState {
}
