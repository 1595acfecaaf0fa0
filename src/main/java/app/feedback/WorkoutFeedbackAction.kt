package app.feedback

import app.mvi.Event

/**
 * Sealed, so a when over it covers the four state objects and OnWorkoutFeedback.
 */
sealed class WorkoutFeedbackAction : Event {
    data class OnWorkoutFeedback(val feedback: WorkoutFeedback) : WorkoutFeedbackAction()
}
