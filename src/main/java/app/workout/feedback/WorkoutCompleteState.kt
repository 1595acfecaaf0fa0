package app.workout.feedback

import app.feedback.WorkoutFeedback
import java.time.Duration

/**
 * State of the first workout's complete screen: its summary numbers, the user's name once loaded
 * and the two feedback steps (the first answer, then, once [isRated], the second one).
 */
data class WorkoutCompleteState(
    val duration: Duration,
    val exerciseCount: Int,
    val calories: Int,
    val progress: Int,
    val isBrideLix: Boolean,
    val userName: String? = null,
    val isRated: Boolean = false,
    val initialFeedbackReason: WorkoutFeedback? = null,
    val selectedFeedbackReason: WorkoutFeedback? = null,
    val isAdjustingPlan: Boolean = false,
)
