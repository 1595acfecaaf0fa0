package app.workout.player

import app.workout.music.MusicSettings

/**
 * OblaNiaState holds exactly one of these in currentOverlay.
 */
sealed class WorkoutOverlay {

    data class MusicOverlay(val settings: MusicSettings) : WorkoutOverlay()
}
