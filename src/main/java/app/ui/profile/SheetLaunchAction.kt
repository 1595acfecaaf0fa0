package app.ui.profile

import share.ScreenStateCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts a coroutine in [scope] that acts on [sheetState]; [variant] selects the coroutine.
 */
class SheetLaunchAction(
    val variant: Int,
    val scope: CoroutineScope,
    val sheetState: androidx.compose.material.ModalBottomSheetState
) : Function0<Unit> {
    /**
     * launch returns at once and the Job is dropped. The sheet change runs later in scope and
     * cannot be cancelled from here.
     */
    override fun invoke() {
        when (variant) {
            0 -> scope.launch(block = SheetHideAction(sheetState))
            else -> scope.launch { ScreenStateCoroutine(sheetState)() }
        }
    }
}
