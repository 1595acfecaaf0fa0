package share

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class ShowDialogCoroutine(
    val sheetState: ModalBottomSheetState,
) {
    /**
     * Suspending wrapper, so a plain click callback can start it with scope.launch.
     */
    suspend operator fun invoke() {
        sheetState.show()
    }
}
