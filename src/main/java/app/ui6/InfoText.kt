package app.ui6

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.ExtendedMaterialTheme
import app.ui.strings.UiText

/** One centred paragraph of an intro screen, in the theme's main text colour. */
@Composable
fun InfoText(text: UiText, modifier: Modifier?) {
    Text(
        text = text.resolve(),
        modifier = modifier ?: Modifier,
        color = ExtendedMaterialTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1,
    )
}
