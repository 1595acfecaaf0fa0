/*
 * Draws a short centred note of two lines in one colour: the title, then the message 4 dp below
 * it, each resolved from UiText while composing.
 */
package app.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.strings.UiText

/** A note: [title] over [message], centred, in [color]. */
@Composable
fun DefaultIcon(title: UiText, message: UiText, modifier: Modifier = Modifier, color: Color = LocalContentColor.current) {
    // By default color is the LocalContentColor where the note is placed, so it follows the
    // surrounding content colour unless told otherwise.
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = title.resolve(), color = color, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleSmall)
        // The top padding is the only gap between the two lines. The message uses a smaller style
        // than the title.
        Text(
            text = message.resolve(),
            modifier = Modifier.padding(top = 4.dp),
            color = color,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
