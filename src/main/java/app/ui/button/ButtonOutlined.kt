package app.ui.button

import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** An outlined button with a [text] label, or a progress indicator in its place while [isLoading]. */
@Composable
fun ButtonOutlined(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, isLoading: Boolean = false) {
    OutlinedButton(onClick = onClick, modifier = modifier.height(48.dp)) {
        if (isLoading) CircularProgressIndicator() else Text(text = text)
    }
}
