package app.mvi

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.DefaultIcon
import app.ui.strings.UiText

/** A hint: [title] over [subtitle], centred (the practice duration screen's note on a longer practice). */
@Composable
fun LoggingAction(title: UiText, subtitle: UiText, modifier: Modifier = Modifier) {
    DefaultIcon(title, subtitle, modifier)
}
