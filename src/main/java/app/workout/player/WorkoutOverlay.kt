package app.workout.player

import app.settings.MusicSettings

/**
 * OblaNiaState holds exactly one of these in currentOverlay.
 */
sealed class WorkoutOverlay {

    data class MusicOverlay(val settings: MusicSettings) : WorkoutOverlay()
}
