package app.ui.status

/**
 * Workout state without any workout data.
 */
data object Empty : WorkoutState()
