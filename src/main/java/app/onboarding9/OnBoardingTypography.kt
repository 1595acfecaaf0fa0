package app.onboarding9

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import app.ui6.withDefaultStyle

/**
 * Text styles for onboarding screens. The primary constructor stores each style exactly as given.
 */
data class OnBoardingTypography(
    val h0: TextStyle,
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,

    val body1: TextStyle,
    val body2: TextStyle,
    val body3: TextStyle,

    val caption1: TextStyle,
    val caption2: TextStyle,

    val button: TextStyle,
    val special: TextStyle,
    val number: TextStyle
) {
     /**
      * Runs every style through withDefaultStyle with the same font family. Callers give the
      * family once instead of setting it on each of the twelve styles.
      */
     constructor(
          defaultFontFamily: FontFamily,
          h0: TextStyle,
          h1: TextStyle,
          h2: TextStyle,
          h3: TextStyle,

          body1: TextStyle,
          body2: TextStyle,
          body3: TextStyle,

          caption1: TextStyle,
          caption2: TextStyle,

          button: TextStyle,
          special: TextStyle,
          number: TextStyle
     ) : this(
          h0 = h0.withDefaultStyle(defaultFontFamily),
          h1 = h1.withDefaultStyle(defaultFontFamily),
          h2 = h2.withDefaultStyle(defaultFontFamily),
          h3 = h3.withDefaultStyle(defaultFontFamily),

          body1 = body1.withDefaultStyle(defaultFontFamily),
          body2 = body2.withDefaultStyle(defaultFontFamily),
          body3 = body3.withDefaultStyle(defaultFontFamily),

          caption1 = caption1.withDefaultStyle(defaultFontFamily),
          caption2 = caption2.withDefaultStyle(defaultFontFamily),

          button = button.withDefaultStyle(defaultFontFamily),
          special = special.withDefaultStyle(defaultFontFamily),
          number = number.withDefaultStyle(defaultFontFamily)
     )
}

/** The onboarding text styles of the screen being composed; an onboarding theme provides them. */
val LocalOnBoardingTypography = staticCompositionLocalOf<OnBoardingTypography> { error("No OnBoardingTypography provided") }
