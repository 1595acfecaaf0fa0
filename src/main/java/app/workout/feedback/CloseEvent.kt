/*
 * Stateless singleton workout event; the view model answers it by leaving the screen.
 */
package app.workout.feedback

data object OnClose: WorkoutEvent()
