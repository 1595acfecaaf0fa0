/*
 * Coroutine block launched by ScreenActionHandler case 0 that records which profile dialog to show
 * and then suspends until the bottom sheet is shown.
 */
package app.ui.profile

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The show sheet action.
 */
class ShowSheetAction(
    private val dialogValue: ProfileDialogType,
    private val sheetState: ModalBottomSheetState,
    private val dialogState: MutableState<ProfileDialogType?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The type is stored before show() suspends, so SheetContentRenderer already has a field
        // to draw when the sheet appears.
        dialogState.value = dialogValue
        sheetState.show()
    }
}
