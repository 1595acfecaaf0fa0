/*
 * Provides small themed building blocks: a generic remembered state holder, a full-width accent
 * button and a flat rounded card. The button and card both read LocalExtendedColors and throw
 * IllegalStateException when the provided value is not ExtendedColors, so they can only be
 * composed under a theme that supplies it.
 */
package app.ui6

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui.strings.UiText

/** A state remembered across recompositions, starting at [initial]. */
@Composable
fun <T> rememberStateOf(initial: T): MutableState<T> = remember { mutableStateOf(initial) }

/** A full-width 56 dp button in [color] labelled [text]. */
@Composable
fun AccentButton(text: UiText, onClick: () -> Unit, modifier: Modifier = Modifier, color: Color) {
    // Only the label colour comes from the theme; the background is whatever color the caller
    // passes.
    val colors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // The 12 dp corner radius matches SectionCard, so buttons and cards placed together share one
    // shape.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(56.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = color, contentColor = colors.buttonText),
    ) {
        Text(text = text.resolve(), style = MaterialTheme.typography.button)
    }
}

/** A rounded card in the theme's card colour holding [content] as a column. */
@Composable
fun SectionCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    val colors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // Zero elevation keeps the card flat, so only the cardBackground colour sets it apart from the
    // screen.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = colors.cardBackground,
        elevation = 0.dp,
    ) {
        // The lambda goes straight to Column, so it runs in ColumnScope and its children stack
        // vertically.
        Column(content = content)
    }
}
