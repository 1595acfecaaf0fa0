/*
 * Singleton workout event for continuing; toString yields OnContinue.
 */
package app.workout.feedback

data object ContinueEvent : WorkoutEvent() {
    override fun toString(): String = "OnContinue"
}
