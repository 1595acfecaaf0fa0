/*
 * Singleton workout event for dialog continue; toString yields OnDialogContinue.
 */
package app.workout.feedback

data object DialogContinueEvent : WorkoutEvent() {
    override fun toString(): String = "OnDialogContinue"
}
