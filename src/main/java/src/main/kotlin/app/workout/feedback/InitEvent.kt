/*
 * Singleton workout event for initialisation; toString yields OnInit.
 */
package app.workout.feedback

data object InitEvent: WorkoutEvent() {
    override fun toString(): String = "OnInit"
}
