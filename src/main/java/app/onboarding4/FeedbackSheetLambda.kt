/*
 * Builds the lazy list content of the feedback sheet: one FeedbackReasonList row per reason, then
 * a FeedbackTextList row when OTHER is selected. All state arrives through the constructor, and
 * changes go back through the callbacks.
 */
package app.onboarding4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.focus.FocusRequester

internal class FeedbackSheetLambda(
    private val reasons: List<FeedbackReason>,
    private val selectedReason: FeedbackReason?,
    private val onChangeReason: (FeedbackReason) -> Unit,
    private val feedbackText: String,
    private val onFeedbackTextChange: (String) -> Unit,
    private val focusRequester: FocusRequester,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Rows are keyed by each reason's key; Compose requires these keys to be unique, and
        // stable keys keep each row's state attached to its reason.
        lazyListScope.items(
            items = reasons,
            key = { it.key },
        ) {
            FeedbackReasonList(
                reason = it,
                selectedReason = selectedReason,
                onChangeReason = onChangeReason,
            )
        }

        // The free-text field is only shown for the "other" reason
        if (selectedReason == FeedbackReason.OTHER) {
            // This fixed key must not equal any reason key.
            lazyListScope.item(
                key = "feedback_key",
            ) {
                FeedbackTextList(
                    feedbackText = feedbackText,
                    onFeedbackTextChange = onFeedbackTextChange,
                    focusRequester = focusRequester,
                )
            }
        }
    }
}
