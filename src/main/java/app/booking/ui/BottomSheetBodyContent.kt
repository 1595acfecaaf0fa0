/*
 * Renders a bottom sheet body by passing the values held in BottomSheetBodyContent to
 * ClassDetailContent.drawDetailBody. Content fixes the height, wraps the progress state in a
 * remembered ProgressSupplier, and builds a LambdaDispatcher from the coroutine scope and scaffold
 * state.
 */
package app.booking.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.state.ClassesSheetState
import app.guides3.CallbackDispatcher
import app.serialization3.LambdaDispatcher
import app.onboarding.ActionCallback
import app.ui4.ScaffoldState
import kotlinx.coroutines.CoroutineScope

class BottomSheetBodyContent(
    val height: Float,
    val sheetState: ClassesSheetState,
    val bottomSheetProgress: State<Float>,
    val onBookingAction: CallbackDispatcher,
    val isHorizontalSwipeEnabled: Boolean,
    val shouldDismissSheet: Boolean,
    val actionCallback: ActionCallback,
    val coroutineScope: CoroutineScope,
    val sheetStateHolder: ScaffoldState
) {
    @Composable
    fun Content(paddingValues: PaddingValues) {
        // The height is read as dp, so 320f gives a body exactly 320.dp tall.
        val modifier = Modifier.height(height.dp)

        // The supplier reads the progress value only when it is invoked, so Content does not read
        // it while composing. Keying on the State object keeps one supplier for each state.
        val progressSupplier = remember(bottomSheetProgress) {
            ProgressSupplier(bottomSheetProgress, 1)
        }

        val onBookingClick = LambdaDispatcher(
            coroutineScope, 6, sheetStateHolder
        )

        ClassDetailContent.drawDetailBody(
            progressSupplier,
            sheetState.level,
            onBookingAction,
            onBookingClick,
            isHorizontalSwipeEnabled,
            shouldDismissSheet,
            actionCallback,
            sheetState.summary,
            sheetState.count,
            modifier
        )
    }
}
