package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** What a button shows. */
sealed interface ButtonContent {
    /** A [text] label, or a progress indicator in its place while [isLoading]. */
    data class Text(val text: String, val isLoading: Boolean) : ButtonContent
}

/** A filled button of [height] drawing [content]; [textStyle] styles its label. */
@Composable
fun AppButton(
    content: ButtonContent,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = 48.dp,
    textStyle: TextStyle = TextStyle.Default,
) {
    Button(onClick = onClick, modifier = modifier.height(height)) {
        when (content) {
            is ButtonContent.Text ->
                if (content.isLoading) CircularProgressIndicator() else Text(text = content.text, style = textStyle)
        }
    }
}
