package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.R
import app.button.TextButton
import app.ui.strings.ResourceString

/** The cancel button that ScopeUtils.eventToggle fades in: a click sends its event. */
@Composable
fun CancelButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    TextButton(ResourceString(R.string.common__cancel), onClick, modifier)
}
