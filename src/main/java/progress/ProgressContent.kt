/*
 * Draws an inline busy state in one row: a 24dp spinner, a 12dp gap and the text, all tinted with
 * the single given colour.
 */
package progress

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.strings.ResourceString

/**
 * A spinning progress indicator followed by [text], both in [color].
 */
@Composable
fun ProgressContent(text: ResourceString, color: Color) {
    // The row is centred vertically so the spinner lines up with the text.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // No progress value is passed, so the indicator spins indefinitely.
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = color)
        Spacer(Modifier.width(12.dp))
        Text(text = text.asString(), color = color)
    }
}
