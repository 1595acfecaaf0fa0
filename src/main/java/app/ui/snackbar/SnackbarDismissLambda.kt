/*
 * Dismiss callback for the snackbar: id 0 handles the end of a horizontal drag using the state's
 * progress, and any other id dismisses at once.
 */
package app.ui.snackbar

class SnackbarDismissLambda(
    private val state: SnackbarState,
    private val id: Int
) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> {
                // Dragged further than 50 px: dismiss, otherwise move back to the start
                val offset = (state.progressState.value as Number).toFloat()
                // Example: an offset of -60 has an absolute value of 60, which is over 50, so a
                // drag in either direction dismisses.
                if (Math.abs(offset) > 50f) {
                    state.dismiss()
                } else {
                    state.progress.snapTo(0.0f)
                }
            }
            else -> state.dismiss()
        }
    }
}
