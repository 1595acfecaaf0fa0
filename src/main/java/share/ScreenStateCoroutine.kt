/*
 * Shows the held modal bottom sheet, suspending until show() returns, so it has to run inside a
 * coroutine.
 */
package share

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class ScreenStateCoroutine(
    val sheetState: ModalBottomSheetState,
) {
    suspend operator fun invoke() {
        sheetState.show()
    }
}
