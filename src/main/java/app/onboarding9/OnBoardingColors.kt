/*
 * Defines the onboarding color palette as a data class and exposes it through a static composition
 * local. A composable that reads LocalOnBoardingColors gets the palette set by an enclosing
 * provider. If no provider is present, the default factory calls error and throws
 * IllegalStateException.
 */
package app.onboarding9

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

data class OnBoardingColors(
    val accentPrimary: Color,
    val accentError: Color,
    val accentSuccess: Color,

    val backgroundMain: Color,
    val backgroundOption: Color,
    val backgroundOptionSelected: Color,
    val backgroundProduct: Color,
    val backgroundProductSelected: Color,

    val textMainWhite: Color,
    val textMainBlack: Color,
    val textGrayDark: Color,
    val textGrayLight: Color,

    val gradient: Color
)

/** The onboarding palette of the screen being composed; an onboarding theme provides it. */
val LocalOnBoardingColors = staticCompositionLocalOf<OnBoardingColors> { error("No OnBoardingColors provided") }
