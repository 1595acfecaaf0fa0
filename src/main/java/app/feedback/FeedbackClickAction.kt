/*
 * Zero-argument callback that passes its stored feedback to onSelect each time it is invoked.
 */
package app.feedback

class FeedbackClickAction(
    private val onSelect: (WorkoutFeedback) -> Unit,
    private val feedback: WorkoutFeedback,
) : () -> Unit {
    override fun invoke() {
        onSelect(feedback)
    }
}
