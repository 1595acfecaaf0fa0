package app.onboarding9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The onboarding theme's text styles as the screens read them: the local and its current value. */
object BadgeDefaults {
    val ThemeTypographyLocal = LocalOnBoardingTypography
    val localTypography = LocalOnBoardingTypography

    val typography: OnBoardingTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalOnBoardingTypography.current
}
