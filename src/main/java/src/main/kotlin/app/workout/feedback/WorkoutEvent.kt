package app.workout.feedback

import app.feedback.WorkoutFeedback
import app.mvi.StateEvent

/**
 * Sealed, so a when over these events can be exhaustive.
 */
sealed class WorkoutEvent : StateEvent {
    data class WorkoutFeedbackEvent(val feedback: WorkoutFeedback) : WorkoutEvent() {
        /**
         * The label includes the feedback's own toString output.
         */
        override fun toString(): String = "OnWorkoutFeedback(feedback=$feedback)"
    }

    /** A feedback picked on the complete screen: the first answer, or the second once rated. */
    data class RatingSelected(val rating: WorkoutFeedback) : WorkoutEvent()
}
