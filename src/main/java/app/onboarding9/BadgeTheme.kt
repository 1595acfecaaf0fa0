package app.onboarding9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The onboarding theme's colours as the screens read them: the local and its current value. */
object BadgeTheme {
    val LocalColors = LocalOnBoardingColors
    val colorsLocal = LocalOnBoardingColors
    val ThemeColorsLocal = LocalOnBoardingColors

    val current: OnBoardingColors
        @Composable
        @ReadOnlyComposable
        get() = LocalOnBoardingColors.current
}

/** The name some screens give [BadgeTheme]. */
typealias OnBoardingTheme = BadgeTheme
