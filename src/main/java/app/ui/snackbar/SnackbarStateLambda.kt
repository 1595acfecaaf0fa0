/*
 * Restart callback for SnackbarBody that keeps the snackbar state, size, offset, flags and
 * modifier. When Compose re-invokes the scope, it calls SnackbarBody with these on the supplied
 * Composer. The saved changed bits go on with bit 0 set via updateChangedFlags, and p2 is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.snackbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class SnackbarStateLambda(
    private val state: SnackbarState,
    private val width: Long,
    private val height: Long,
    private val offset: Long,
    private val flags: Int,
    private val content: Modifier,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        SnackbarBody(
            state = state,
            width = width,
            height = height,
            offset = offset,
            flags = flags,
            content = content,

            composer = p1,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
