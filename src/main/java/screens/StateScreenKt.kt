/*
 * Shows the reminder manager screen content inside a ContentPanel titled with the app_title string
 * resource, passing state and event callback straight through.
 */
package screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ContentPanel
import app.components.TitleSlot
import app.language.ScreenContent
import app.ui.ReferenceCallback
import app.ui.strings.ResourceString
import reminder.state.ReminderManagerState

@Composable
fun StateScreen(uiState: ReminderManagerState, onNewEvent: ReferenceCallback, modifier: Modifier = Modifier) {
    // The caller's modifier goes to the panel, not to the inner content.
    ContentPanel(
        modifier = modifier,
        title = TitleSlot(ResourceString(Res.string.app_title)),
        content = { ScreenContent(uiState, onNewEvent) }
    )
}
