/*
 * Zero-argument callback that sends a fixed event to onEvent: caseIndex 0 or 1 sends SnackbarType,
 * and any other value sends PlaybackViewModel.
 */
package app.feedback

import app.ui.ReferenceCallback

internal class EventDispatchLambda(
    private val onEvent: ReferenceCallback,
    private val caseIndex: Int,
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> onEvent(SnackbarType)
            1 -> onEvent(SnackbarType)
            else -> onEvent(PlaybackViewModel)
        }
    }
}
