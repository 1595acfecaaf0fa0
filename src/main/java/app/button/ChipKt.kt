/*
 * Builds a text chip on top of ProgressButtonTinted. Chip resolves its ResourceString into a
 * ProgressState.Text and hands every setting to ChipContent, which sizes the button and draws its
 * border. The default colors come from extendedColors, which reads LocalExtendedColors. A caller
 * outside a theme that provides them must pass both colors explicitly, or composition fails.
 */
package app.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.effects.TextStyles
import app.progress.ProgressButtonTinted
import app.progress.ProgressState
import app.progress.buttonHeight
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui.strings.ResourceString
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Reads the extended colors from the composition, failing if no theme provides them.
@Composable
private inline fun extendedColors(): ExtendedColors {
    MaterialTheme.colors
    // The safe cast turns both a missing value and a value of another type into null, and either
    // case ends in the exception.
    return LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
}

/**
 * Each color default calls extendedColors separately, and only when that argument is omitted. The
 * default textStyle is body1 made italic.
 */
@Composable
fun Chip(text: ResourceString, modifier: Modifier, padding: Dp = buttonHeight(), enabled: Boolean = true, textStyle: TextStyle = TextStyles.withFontStyleItalic(MaterialTheme.typography.body1), backgroundColor: Color = extendedColors().accentSecondary, contentColor: Color = extendedColors().textMain, onClick: () -> Unit) {
                        // The text is resolved here, during composition.
                        ChipContent(ProgressState.Text(text.resolve(), false), modifier, padding, enabled, textStyle, backgroundColor, contentColor, onClick)
}
/**
 * Has no defaults, so a caller holding an already-built ProgressState.Text must supply every
 * value.
 */
@Composable
fun ChipContent(content: ProgressState.Text, modifier: Modifier, padding: Dp, enabled: Boolean, textStyle: TextStyle, backgroundColor: Color, contentColor: Color, onClick: () -> Unit) {
                        // contentColor reaches the button only through the one-unit border, and
                        // padding is combined with the modifier by height before being passed on.
                        ProgressButtonTinted(content, onClick, backgroundColor, Color.Transparent, textStyle, modifier.height(padding), enabled, border = BorderStroke(1.dp, SolidColor(contentColor)))
}
