/*
 * Builds a bottom sheet scaffold's contents and passes them, with fields of ClassesSheetState, to
 * ClassDetailContent.drawDetailSheet. Four navigation clicks are NavigationActionLambda instances
 * with indexes 0 to 3, and one analytics click is a LambdaDispatcher. Each click goes through
 * rememberSheetCallback, which binds it to the coroutine scope and scaffold state.
 * sheetHeightState is handed to a StateUpdateLambda that runs whenever the layout is globally
 * positioned.
 */
package app.booking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.account.StateUpdateLambda
import analytics.AnalyticsTracker
import app.booking.state.ClassesSheetState
import app.common.ScopedLambda
import app.serialization3.LambdaDispatcher
import app.onboarding.ActionCallback
import app.settings.plan.NavigationActions
import app.ui.compose.ComposableHelpers
import app.ui4.ScaffoldState
import kotlinx.coroutines.CoroutineScope

class ScaffoldContent(
    val peekHeight: Float,
    val sheetHeightState: MutableIntState,
    val scaffoldState: ScaffoldState,
    val sheetState: ClassesSheetState,
    val navigationActions: NavigationActions,
    val isHorizontalSwipeEnabled: Boolean,
    val actionCallback: ActionCallback,
    val bottomSheetProgress: State<Float>,
    val coroutineScope: CoroutineScope,
    val analyticsManager: AnalyticsTracker
) {
    @Composable
    fun ColumnScope.Content() {
        // The minimum height is the peek height plus 32, so a peekHeight of 200f gives at least
        // 232.dp. The positioning callback is remembered for each sheetHeightState, so the same
        // instance is reused across recompositions.
        val modifier = Modifier
            .heightIn(min = (peekHeight + 32).dp)
            .onGloballyPositioned(remember(sheetHeightState) { StateUpdateLambda(22, sheetHeightState) })

        val bottomSheetState = scaffoldState.bottomSheetState

        val didTap = rememberSheetCallback(
            coroutineScope,
            scaffoldState,
            remember(navigationActions) { NavigationActionLambda(navigationActions, 0) }
        )
        val onItemClick = rememberSheetCallback(
            coroutineScope,
            scaffoldState,
            remember(navigationActions) { NavigationActionLambda(navigationActions, 1) }
        )
        val onBookingAction = rememberSheetCallback(
            coroutineScope,
            scaffoldState,
            remember(navigationActions) { NavigationActionLambda(navigationActions, 2) }
        )
        val onOptionsClick = rememberSheetCallback(
            coroutineScope,
            scaffoldState,
            remember(navigationActions) { NavigationActionLambda(navigationActions, 3) }
        )
        // This is true for level 7 or lower, so level 7 gives true and level 8 gives false.
        val didContinue = sheetState.level <= 7
        // Unlike the navigation actions, this dispatcher is not remembered, so a new instance is
        // built on every composition.
        val onAnalyticsClick = rememberSheetCallback(
            coroutineScope,
            scaffoldState,
            LambdaDispatcher(analyticsManager, 5, navigationActions)
        )

        // Id 0 here and id 1 in BottomSheetBodyContent make no difference, because
        // ProgressSupplier returns the same progress value for any id.
        val progressSupplier = remember(bottomSheetProgress) {
            ProgressSupplier(bottomSheetProgress, 0)
        }

        ClassDetailContent.drawDetailSheet(
            bottomSheetState,
            sheetState.count,
            isHorizontalSwipeEnabled,
            didTap,
            sheetState.peek,
            onItemClick,
            sheetState.size,
            onBookingAction,
            sheetState.details,
            onAnalyticsClick,
            sheetState.info,
            onOptionsClick,
            sheetState.notes,
            actionCallback,
            progressSupplier,
            didContinue,
            modifier
        )
    }
}

@Composable
fun rememberSheetCallback(
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    action: () -> Unit
): () -> Unit {
    // Wraps the action, the scope and the scaffold state in a ScopedLambda and returns whatever
    // ComposableHelpers.rememberCallback gives for it.
    return ComposableHelpers.rememberCallback(ScopedLambda(coroutineScope, scaffoldState, action, 7))
}
