/*
 * Singleton workout event for screen load; toString yields OnScreenLoad.
 */
package app.workout.feedback

data object ScreenLoadEvent: WorkoutEvent() {
    override fun toString(): String = "OnScreenLoad"
}
