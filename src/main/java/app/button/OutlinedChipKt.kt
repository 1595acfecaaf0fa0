/*
 * Builds an outlined chip on ProgressButtonTinted. OutlinedChip resolves UiText into a
 * ProgressState.Text and delegates to OutlinedChipContent. OutlinedChipContent takes its colors
 * and typography from the theme instead of from parameters.
 */
package app.button

import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.progress.ProgressButtonTinted
import app.progress.ProgressState
import app.progress.buttonHeight
import app.theme.ExtendedColors
import app.ui.strings.UiText
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.theme.LocalExtendedColors

// Reads the extended colors from the composition, failing if no theme provides them.
@Composable
private inline fun extendedColors(): ExtendedColors {
    MaterialTheme.colors
    // A null value or a value of the wrong type both reach the throw.
    return LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
}

@Composable
fun OutlinedChip(text: UiText, onClick: () -> Unit, modifier: Modifier, padding: Dp = buttonHeight(), enabled: Boolean = true, shape: Shape = MaterialTheme.shapes.small) {
                        OutlinedChipContent(ProgressState.Text(text.resolve()), onClick, modifier, padding, enabled, shape)
}
@Composable
fun OutlinedChipContent(content: ProgressState, onClick: () -> Unit, modifier: Modifier, padding: Dp = buttonHeight(), enabled: Boolean = true, shape: Shape = MaterialTheme.shapes.small) {
                        val sizedModifier = modifier.height(padding)
                        // Both color lookups go through extendedColors, so this throws unless a
                        // theme provides LocalExtendedColors.
                        ProgressButtonTinted(content, onClick, extendedColors().buttonTextPrimary, extendedColors().accentPrimary, MaterialTheme.typography.button, sizedModifier, enabled, shape = shape)
}
