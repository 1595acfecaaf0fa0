/*
 * Draws the notifications-denied screen body inside a column padded by the theme's default
 * horizontal padding: a centred title and description, an image, and a full-width chip pushed
 * toward the bottom. Tapping either the image or the chip sends UiAction.GoToSettings through
 * onNewEvent. The chip shows an indeterminate progress indicator while state.loading is true and
 * the go-to-settings text otherwise. Text colours come from LocalExtendedColors, which must hold
 * an ExtendedColors instance.
 */
package app.reminder3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.button.OutlinedChipContent as OutlinedChip
import app.events2.BrideLixNotificationSettingsState
import app.events2.UiAction
import app.images.NotificationsDeniedImage
import app.progress.ProgressState
import app.theme.LocalExtendedColors
import app.ui.theme.bold
import app.ui.strings.UiText
import app.theme.ExtendedColors
import app.theme.LocalYogaPaddings

@Composable
fun BrideLixReminderContent(
    modifier: Modifier,
    state: BrideLixNotificationSettingsState,
    onNewEvent: (UiAction) -> Unit,
) {
    val horizontalAlignment = Alignment.CenterHorizontally
    val horizontalPadding = LocalYogaPaddings.current.defaultHorizontalPadding
    Column(
        modifier = modifier.padding(horizontal = horizontalPadding),
        horizontalAlignment = horizontalAlignment
    ) {

        Spacer(modifier = Modifier.height(16.dp))
        // The theme colors are read together with the extended colors
        MaterialTheme.colors
        // If the composition local is not an ExtendedColors, the safe cast gives null and error
        // throws during composition. The title then never renders.
        val titleColors = LocalExtendedColors.current as? ExtendedColors
            ?: error("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            text = UiText.resource(R.string.TamilFeast_notificationsDeniedTitle).resolve(),
            modifier = Modifier.fillMaxWidth(),
            color = titleColors.textMain,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1.bold(),
        )

        Spacer(modifier = Modifier.height(12.dp))
        MaterialTheme.colors
        // The description repeats the same lookup and the same failure rule, but uses the
        // secondary text colour instead of the main one.
        val descriptionColors = LocalExtendedColors.current as? ExtendedColors
            ?: error("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            text = UiText.resource(R.string.TamilFeast_notificationsDeniedDesc).resolve(),
            modifier = Modifier.fillMaxWidth(),
            color = descriptionColors.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )

        Spacer(modifier = Modifier.height(24.dp))
        // The image is a second tap target that sends the same GoToSettings action as the chip
        // below.
        NotificationsDeniedImage(
            modifier = Modifier
                .clickable {
                    onNewEvent(UiAction.GoToSettings)
                }
        )

        // Inside the Column, weight(1f) takes all leftover vertical space, so the chip and the
        // final spacer sit at the bottom. This works only when the column has a bounded height.
        Spacer(modifier = Modifier.weight(1f))
        // The chip content is chosen from state.loading. true gives IndeterminateProgress, and
        // false gives the go-to-settings text.
        val imageResource = if (state.loading) {
            ProgressState.IndeterminateProgress()
        } else {
            ProgressState.Text(text = UiText.resource(R.string.TamilFeast_goToSettings).resolve())
        }
        // onClick does not check state.loading, so taps made while loading still send
        // GoToSettings.
        OutlinedChip(
            modifier = Modifier.fillMaxWidth(),
            content = imageResource,
            onClick = {
                onNewEvent(UiAction.GoToSettings)
            },
        )

        // Keeps a 24dp gap between the chip and the bottom edge of the column.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
