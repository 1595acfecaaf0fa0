/*
 * Shows the same reminder screen content as StateScreen, but with an empty title text and a
 * clickable emoji icon in the title. The icon uses the theme's main text color and sends
 * TitleIconClicked through the event callback.
 */
package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.components.ContentPanel
import app.components.IconButtonAction
import app.components.TitledContent
import app.dialog.YogaColors
import app.language.ScreenContent
import app.theme.LocalYogaColors
import app.ui.ReferenceCallback
import app.ui.strings.LocalizedStrings
import reminder.state.ReminderManagerState
import reminder.state.TitleIconClicked

@Composable
fun ThemedScreen(uiState: ReminderManagerState, onNewEvent: ReferenceCallback, modifier: Modifier = Modifier) {
    val icon = painterResource(Res.drawable.cool_emoji)
    // The theme must provide a YogaColors instance; a missing or different color type stops
    // rendering with an exception.
    val yogaColors = LocalYogaColors.current as? YogaColors
        ?: throw IllegalStateException(
            "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    val tonalColor = yogaColors.textMain
    // Remembered per onNewEvent so recompositions reuse one click lambda until the callback itself
    // changes.
    val onIconClick = remember(onNewEvent) { { onNewEvent(TitleIconClicked) } }
    val fabIcon = IconButtonAction(icon, tonalColor, onIconClick)
    ContentPanel(
        modifier = modifier,
        title = TitledContent(LocalizedStrings.EMPTY, fabIcon),
        content = { ScreenContent(uiState, onNewEvent) }
    )
}
