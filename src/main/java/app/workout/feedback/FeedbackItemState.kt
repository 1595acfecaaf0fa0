package app.workout.feedback

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feedback.WorkoutFeedback

/**
 * The feedback answers of the complete screen's current step, each a [WorkoutCompleteTitleRow]:
 * the first workout's answers, or once [WorkoutCompleteState.isRated] the second step's yes and
 * no. A click hands [onStateChange] the state with that answer picked, as RatingSelected does.
 */
@Composable
fun FeedbackItem(
    state: WorkoutCompleteState,
    onStateChange: (WorkoutCompleteState) -> Unit,
    modifier: Modifier = Modifier,
) {
    val answers = if (state.isRated) {
        WorkoutFeedback.FIRST_WORKOUT_SECONDARY_FEEDBACKS
    } else {
        WorkoutFeedback.FIRST_WORKOUT_FEEDBACKS
    }
    val picked = if (state.isRated) state.selectedFeedbackReason else state.initialFeedbackReason
    Column(modifier = modifier) {
        answers.forEach { answer ->
            AnimatedContent(
                targetState = (answer == picked) to answer,
                modifier = Modifier.clickable {
                    onStateChange(
                        if (state.isRated) {
                            state.copy(selectedFeedbackReason = answer)
                        } else {
                            state.copy(initialFeedbackReason = answer)
                        }
                    )
                },
                label = "FeedbackItem",
                content = WorkoutCompleteTitleRow,
            )
        }
    }
}
