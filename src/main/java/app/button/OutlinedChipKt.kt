package app.button

import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Composable
import app.progress.ProgressButtonTinted
import app.progress.ProgressState
import app.progress.buttonHeight
import app.theme.ExtendedColors
import app.ui.strings.UiText
import F.r0_2
import k0.p_2
import U.D0_2
import U.a4_2

// Reads the extended colors from the composition, failing if no theme provides them.
@Composable
private inline fun extendedColors(): ExtendedColors {
    D0_2.a.current
    return Nl.c_2.a.current as? ExtendedColors
        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
}

@Composable
fun OutlinedChip(text: UiText, onClick: () -> Unit, modifier: p_2, padding: Float = buttonHeight(), enabled: Boolean = true, shape: r0_2 = U.r0_2.a) {
                        OutlinedChipContent(ProgressState.Text(text.resolve()), onClick, modifier, padding, enabled, shape)
}
/**
 * Accepts any ProgressState, unlike ChipContent, which only takes a Text state.
 */
@Composable
fun OutlinedChipContent(content: ProgressState, onClick: () -> Unit, modifier: p_2, padding: Float = buttonHeight(), enabled: Boolean = true, shape: r0_2 = U.r0_2.a) {
                        val sizedModifier = r_2.h(modifier, padding)
                        // Both colors always come from the theme with no override parameter, so
                        // this throws whenever no ExtendedColors is provided, and each call
                        // repeats the lookup.
                        ProgressButtonTinted(content, onClick, extendedColors().buttonTextPrimary, extendedColors().accentPrimary, a4_2.b.current.k, sizedModifier, enabled, shape = shape)
}
