/*
 * Restart callback for one of three snackbar composables: id 0 calls SnackbarContent, 1
 * ErrorSnackbar and any other id SuccessSnackbar, all with the same state and modifier. Compose
 * calls it with a fresh Composer when the scope recomposes. The saved changed bits are forwarded
 * with bit 0 set through updateChangedFlags, and the incoming p2 is not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.snackbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class SnackbarContentLambda(
    private val snackbarState: SnackbarState,
    private val content: Modifier,
    private val changed: Int,
    private val id: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (id) {
            0 -> SnackbarContent(snackbarState = snackbarState, modifier = content, composer = p1, changed = updateChangedFlags(changed or 1))
            1 -> ErrorSnackbar(snackbarData = snackbarState, modifier = content, composer = p1, changed = updateChangedFlags(changed or 1))
            else -> SuccessSnackbar(snackbarData = snackbarState, modifier = content, composer = p1, changed = updateChangedFlags(changed or 1))
        }
    }
}
