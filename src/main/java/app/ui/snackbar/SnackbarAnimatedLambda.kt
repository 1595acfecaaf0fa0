/*
 * Renders the snackbar inside an AnimatedVisibility content block. It reads the message from the
 * state's current SnackbarModel and passes it with the stored size, offset and flags to
 * SnackbarScaffold. Its dismiss callback uses id 1, which always dismisses.
 */
package app.ui.snackbar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

class SnackbarAnimatedLambda(
    private val state: SnackbarState,
    private val width: Long,
    private val height: Long,
    private val offset: Long,
    private val flags: Int
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: Composer,
        p3: Int
    ) {
        // modelState.value must hold a SnackbarModel, or the cast throws.
        SnackbarScaffold(
            message = (state.modelState.value as SnackbarModel).message,

            width = width,
            height = height,
            offset = offset,

            flags = flags,

            content = null,

            onDismiss =
                SnackbarDismissLambda(state = state, id = 1),
            composer = p2,
            changed = 0
        )
    }
}
