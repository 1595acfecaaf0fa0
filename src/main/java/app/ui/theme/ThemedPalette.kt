package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * The palette ThemedContent (app.ui.navigation) provides, in the order of its positional
 * arguments there.
 */
class AppColors(
    val primary: Color,
    val error: Color,
    val success: Color,
    val background: Color,
    val backgroundSecondary: Color,
    val accent: Color,
    val surface: Color,
    val onPrimary: Color,
    val textPrimary: Color,
    val textInverse: Color,
    val textSecondary: Color,
    val divider: Color,
    val shadow: Color,
)

/**
 * The type scale ThemedContent provides, in the order of its positional arguments there; every
 * style is set in [fontFamily].
 */
class AppTypography(
    val fontFamily: FontFamily,
    display: TextStyle,
    headline: TextStyle,
    heading: TextStyle,
    title: TextStyle,
    subtitle: TextStyle,
    body: TextStyle,
    bodySmall: TextStyle,
    caption: TextStyle,
    overline: TextStyle,
    button: TextStyle,
    micro: TextStyle,
    hero: TextStyle,
) {
    val display = display.copy(fontFamily = fontFamily)
    val headline = headline.copy(fontFamily = fontFamily)
    val heading = heading.copy(fontFamily = fontFamily)
    val title = title.copy(fontFamily = fontFamily)
    val subtitle = subtitle.copy(fontFamily = fontFamily)
    val body = body.copy(fontFamily = fontFamily)
    val bodySmall = bodySmall.copy(fontFamily = fontFamily)
    val caption = caption.copy(fontFamily = fontFamily)
    val overline = overline.copy(fontFamily = fontFamily)
    val button = button.copy(fontFamily = fontFamily)
    val micro = micro.copy(fontFamily = fontFamily)
    val hero = hero.copy(fontFamily = fontFamily)
}

val LocalAppColors = staticCompositionLocalOf<AppColors> { error("No AppColors provided") }

val LocalAppTypography = staticCompositionLocalOf<AppTypography> { error("No AppTypography provided") }
