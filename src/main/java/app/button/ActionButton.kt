package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.content.ButtonContent
import app.progress.ProgressState

/** A button showing [content], drawn as the app's secondary buttons ([ButtonWithContent]). */
@Composable
fun ActionButton(content: ButtonContent, onClick: () -> Unit, modifier: Modifier) {
    when (content) {
        is ButtonContent.Label -> ButtonWithContent(ProgressState.Text(content.text, content.allCaps), onClick, modifier)
    }
}
