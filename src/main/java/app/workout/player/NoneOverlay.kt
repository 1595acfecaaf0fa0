package app.workout.player

/**
 * Default currentOverlay in OblaNiaState, used unless another overlay is set.
 */
data object NoneOverlay : WorkoutOverlay()
