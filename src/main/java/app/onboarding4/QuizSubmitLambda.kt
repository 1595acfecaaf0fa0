/*
 * Handles the quit quiz submit: logs the chosen reason, logs the typed text as workout feedback
 * when there is any, then leaves the screen.
 */
package app.onboarding4

import androidx.navigation.NavController
import app.analytics7.VideoScreenAnalytics
import app.feedback2.FeedbackSource
import app.feedback2.FeedbackTrigger

internal class QuizSubmitLambda(
    private val analytics: VideoScreenAnalytics,
    private val navController: NavController,
) : Function2<FeedbackReason?, String, Unit> {

    /**
     * A null reason is logged as a null "reason" value.
     */
    override fun invoke(reason: FeedbackReason?, feedbackText: String) {
        analytics.track(
            "player_interrupt__quiz__submit_click",
            mapOf(
                "reason" to reason?.key,
                "version" to "DEFAULT",
            ),
            null,
        )
        // Whitespace-only text is non-empty, so it is still logged as feedback.
        if (feedbackText.isNotEmpty()) {
            analytics.track(
                "feedback__provided",
                mapOf(
                    "type" to FeedbackSource.WORKOUT.key,
                    "source_feedback" to FeedbackTrigger.WORKOUT.key,
                    "feedback" to feedbackText,
                ),
                null,
            )
        }
        // Runs after both track calls; its boolean result is ignored.
        navController.popBackStack()
    }
}
