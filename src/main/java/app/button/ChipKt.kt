package app.button

import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Composable
import app.effects.TextStyles
import app.progress.ProgressButtonTinted
import app.progress.ProgressState
import app.progress.buttonHeight
import app.theme.ExtendedColors
import app.ui.strings.ResourceString
import k0.p_2
import app.graphics.geometry.C_2
import app.graphics.geometry.w0_2
import S0.l0_2
import U.D0_2
import U.a4_2

// Reads the extended colors from the composition, failing if no theme provides them.
@Composable
private inline fun extendedColors(): ExtendedColors {
    D0_2.a.current
    return Nl.c_2.a.current as? ExtendedColors
        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
}

/**
 * Default colors are evaluated only when the caller omits them, so passing both backgroundColor
 * and contentColor skips the ExtendedColors lookup and its exception.
 */
@Composable
fun Chip(text: ResourceString, modifier: p_2, padding: Float = buttonHeight(), enabled: Boolean = true, textStyle: l0_2 = TextStyles.withFontStyleItalic(a4_2.b.current.i), backgroundColor: C_2 = extendedColors().accentSecondary, contentColor: C_2 = extendedColors().textMain, onClick: () -> Unit) {
                        ChipContent(ProgressState.Text(text.resolve(), false), modifier, padding, enabled, textStyle, backgroundColor, contentColor, onClick)
}
@Composable
fun ChipContent(content: ProgressState.Text, modifier: p_2, padding: Float, enabled: Boolean, textStyle: l0_2, backgroundColor: C_2, contentColor: C_2, onClick: () -> Unit) {
                        // contentColor reaches the button only through the one-unit border, and
                        // padding is combined with the modifier by r_2.h before being passed on.
                        ProgressButtonTinted(content, onClick, backgroundColor, C_2.j, textStyle, r_2.h(modifier, padding), enabled, border = A.C_2(1, w0_2(contentColor)))
}
