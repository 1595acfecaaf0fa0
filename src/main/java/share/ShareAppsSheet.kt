/*
 * Lists the screen state's apps as full-width, clickable text rows inside a bottom sheet. Tapping
 * a row sends an AppSelected event for that app to onNewEvent, then starts hiding the sheet in the
 * given coroutine scope.
 */
package share

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.ScreenEvent
import app.ui.ScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The installed apps; a tap chooses one and hides the sheet. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShareAppsSheet(screenState: ScreenState, onNewEvent: (Any?) -> Any?, scope: CoroutineScope, sheetState: ModalBottomSheetState) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        for (app in screenState.items) {
            Text(
                stringResource(app.titleRes),
                Modifier.fillMaxWidth().clickable {
                    // The event is sent synchronously, before the hide starts, so the selection
                    // does not wait for the sheet's animation.
                    onNewEvent(ScreenEvent.AppSelected(app))
                    // hide() suspends while the sheet animates, and the click callback cannot
                    // suspend, so the hide runs in a launched coroutine.
                    scope.launch { sheetState.hide() }
                }.padding(16.dp),
            )
        }
    }
}
