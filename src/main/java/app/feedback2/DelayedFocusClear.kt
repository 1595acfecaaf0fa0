package app.feedback2

import Oj.E_2
import Oj.P_2
import androidx.compose.ui.focus.f_2

/** Waits 400 ms, then acts on the focus target. */
class DelayedFocusClear(
    val focusTarget: f_2,
) : suspend (E_2) -> Unit {
    override suspend fun invoke(scope: E_2) {
        P_2.b(400L)
        // This runs only after the 400 ms call returns.
        focusTarget.b()
    }
}
