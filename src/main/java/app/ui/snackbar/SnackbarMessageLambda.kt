/*
 * Restart callback that redraws SnackbarScaffold with a message, size, offset, flags, optional
 * modifier and dismiss callback, all fixed when it is created. When Compose calls it with a new
 * Composer, the saved changed bits go on with bit 0 set through updateChangedFlags. The incoming
 * p2 is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.snackbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.strings.UiText

class SnackbarMessageLambda(
    private val message: UiText,
    private val width: Long,
    private val height: Long,
    private val offset: Long,
    private val flags: Int,
    private val content: Modifier?,
    private val onDismiss: SnackbarDismissLambda,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        SnackbarScaffold(
            message = message,

            width = width,
            height = height,
            offset = offset,

            flags = flags,

            content = content,

            onDismiss = onDismiss,
            composer = p1,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
