/*
 * Suspends until the bottom sheet has hidden; the scope argument is ignored.
 */
package app.ui.profile

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * The hide sheet action.
 */
class SheetHideAction(
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
