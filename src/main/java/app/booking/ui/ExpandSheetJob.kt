/*
 * Toggles a Material bottom sheet by reading its current value and suspending on the matching
 * expand or collapse animation.
 */
package app.booking.ui

import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue

class ExpandSheetJob(
    private val bottomSheetState: BottomSheetState
) {
    /** Expands a collapsed sheet, otherwise collapses it. */
    suspend fun run() {
        when (bottomSheetState.currentValue) {
            BottomSheetValue.Collapsed -> bottomSheetState.expand()
            else                       -> bottomSheetState.collapse()
        }
    }
}
