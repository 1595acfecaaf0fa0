package workout

import app.player.PlayerUiState
import app.workout.domain.Workout
import app.workout.music.MusicSettings
import kotlinx.coroutines.flow.SharedFlow

/**
 * A workout player as the player screen drives it: the local player (app.home.PlayerViewModel)
 * or the big-screen controller that forwards to it (playback.RemotePlaybackController).
 */
interface WorkoutStep {
    val state: SharedFlow<PlayerUiState>
    val finishedEvents: SharedFlow<Unit>
    val tutorialCompletedEvents: SharedFlow<Unit>

    fun skipToNext()
    fun release()
    fun skipToPrevious()
    fun play()
    fun pause()
    fun retry()
    fun applyMusicSettings(settings: MusicSettings)
    fun restart()
    fun load(workout: Workout, tutorialWorkout: Workout?, snapshot: PlayerUiState?)
    fun finish()
}
