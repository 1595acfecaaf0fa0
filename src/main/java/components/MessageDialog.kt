/*
 * Shows a modal card with a title, a message and a button row, all in colours the caller passes.
 * The Dialog window hosts a rounded Surface that sets the card's background and default text
 * colour; a padded Column stacks the title, a 12 dp gap, the message and the button row, whose own
 * content colour replaces the Surface's only inside that row.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.strings.UiText

/**
 * A dialog with a title, a message and a button row at its end. The button slot is drawn with
 * [buttonContentColor] as its content colour.
 */
@Composable
fun MessageDialog(
    title: UiText,
    message: UiText,
    onDismissRequest: () -> Unit,
    button: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(),
    containerColor: Color,
    contentColor: Color,
    buttonContentColor: Color,
) {
    // The dialog stays up as long as this is composed; back or an outside tap, as properties
    // allow, only calls onDismissRequest.
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(8.dp),
            color = containerColor,
            contentColor = contentColor,
        ) {
            Column(Modifier.padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 8.dp)) {
                Text(text = title.asString(), style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.height(12.dp))
                Text(text = message.asString(), style = MaterialTheme.typography.bodyMedium)
                // Full width with CenterEnd alignment pushes the button slot to the card's end
                // edge.
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    // The texts above keep the Surface's contentColor; only composables inside the
                    // slot read buttonContentColor.
                    CompositionLocalProvider(LocalContentColor provides buttonContentColor) {
                        button()
                    }
                }
            }
        }
    }
}
