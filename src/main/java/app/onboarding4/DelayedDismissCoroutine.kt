/*
 * Only when the selected reason is OTHER does this wait, scroll the list and focus the field; any
 * other reason or null returns at once.
 */
package app.onboarding4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal suspend fun DelayedDismissCoroutine(
    selectedReason: FeedbackReason?,
    listState: LazyListState,
    reasons: List<FeedbackReason>,
    scrollOffset: Int,
    focusRequester: FocusRequester,
) {
    if (selectedReason == FeedbackReason.OTHER) {
        // Suspends 400 ms and is cancellable, so a cancelled coroutine neither scrolls nor
        // focuses.
        delay(400)
        // Bring the feedback field into view before focusing it
        listState.animateScrollToItem(reasons.size + 1, scrollOffset)
        focusRequester.requestFocus()
    }
}
