package app.feedback2

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits 400 ms, then acts on the focus target. */
class DelayedFocusClear(
    val focusTarget: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(400L)
        // This runs only after the 400 ms call returns.
        focusTarget.requestFocus()
    }
}
