/*
 * WorkoutOverlay case with no data; as a data object it has one shared instance.
 */
package app.workout.player

data object CastOverlay : WorkoutOverlay()
