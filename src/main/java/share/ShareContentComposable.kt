/*
 * Lays out the workout share screen inside a modal bottom sheet whose content is ShareAppsSheet.
 * The top bar, the preview and the primary button turn user actions into events for onNewEvent.
 * The sheet is opened only by launching ShowDialogCoroutine in the given scope, because show()
 * must be called from a coroutine.
 */
package share

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.button.PrimaryButton
import app.ui.ScreenState
import app.ui.strings.UiText
import app.ui6.SharePreview
import app.ui6.ShareTopBar
import app.ui6.screenModifier
import app.ui6.toUiText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WorkoutShareSheet(
    sheetState: ModalBottomSheetState,
    screenState: ScreenState,
    onNewEvent: (Any?) -> Any?,
    scope: CoroutineScope
) {
    // The black scrim at 30% alpha dims the screen behind the sheet while it is open.
    ModalBottomSheetLayout(
        sheetContent = { ShareAppsSheet(screenState, onNewEvent, scope, sheetState) },
        modifier = Modifier.screenModifier(),
        sheetState = sheetState,
        scrimColor = Color.Black.copy(alpha = 0.3F)
    ) {
        // Header on top, preview centred between flexible spacers, share button at the bottom.
        Column(modifier = Modifier.fillMaxSize()) {
            // The second argument is true only when there are at least two items. The top bar's
            // callback launches the coroutine that opens the sheet, and NewEventLambda with kind 0
            // sends ScreenEvent.New.
            ShareTopBar(
                toUiText(screenState.title),
                screenState.items.size > 1,
                { scope.launch { ShowDialogCoroutine(sheetState).invoke() } },
                NewEventLambda(onNewEvent, 0),
                null
            )
            Spacer(Modifier.weight(1.0F))
            // Each value the preview reports is forwarded unchanged to onNewEvent.
            SharePreview(
                screenState.selection,
                screenState.workoutComplete,
                { onNewEvent(it) },
                Modifier.wrapContentHeight().fillMaxWidth()
            )
            Spacer(Modifier.weight(1.0F))
            // With kind 1, NewEventLambda sends ScreenEvent.FilterChanged when the button is
            // pressed.
            PrimaryButton(
                UiText.fromResource(2131887919),
                NewEventLambda(onNewEvent, 1),
                Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 24.dp)
            )
        }
    }
}
