/*
 * Singleton workout event for sharing; toString yields OnShare.
 */
package app.workout.feedback

data object ShareEvent : WorkoutEvent() {
    override fun toString(): String = "OnShare"
}
