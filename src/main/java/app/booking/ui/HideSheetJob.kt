/*
 * Suspends until the given bottom sheet has animated to its expanded state.
 */
package app.booking.ui

import androidx.compose.material.BottomSheetState

class HideSheetJob(
    private val bottomSheetState: BottomSheetState
) {
    suspend fun run() {
        bottomSheetState.expand()
    }
}
