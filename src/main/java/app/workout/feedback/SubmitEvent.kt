package app.workout.feedback

/**
 * The second feedback step's answer is sent: a YES adjusts the plan before the screen closes.
 */
data object SubmitEvent : WorkoutEvent() {
    override fun toString(): String = "OnSubmit"
}
