/*
 * On invoke, launches a coroutine in the given scope: mode 0 runs ExpandSheetJob, which toggles
 * the sheet, and any other mode runs HideSheetJob.
 */
package app.booking.ui

import androidx.compose.material.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetToggleAction(
    private val mode: Int,
    private val scope: CoroutineScope,
    private val bottomSheetState: BottomSheetState
) : () -> Unit {
    override fun invoke() {
        // Each call starts a new coroutine and returns at once, without waiting for the animation.
        when (mode) {
            0 -> scope.launch {
                ExpandSheetJob(bottomSheetState).run()
            }
            else -> scope.launch {
                HideSheetJob(bottomSheetState).run()
            }
        }
    }
}
