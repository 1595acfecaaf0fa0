/*
 * Builds a whole theme for a loading screen from two flags and renders the caller's content inside
 * it. The dark flag picks a palette, and that palette seeds a Material Colors set. The
 * large-screen flag picks one of two typography scales and one of two dimension sets. All of these
 * go to Ui4Theme together with composition-local overrides. The content then passes through
 * IndicatorLambda mode 1.
 */
package app.dialog

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.layout.LocalLargeScreen
import app.theme.Ui4Theme
import app.theme.isLargeScreen
import shimmer.LocalShimmerTheme
import shimmer.defaultShimmerTheme

/**
 * Carries the darkTheme flag of the nearest enclosing LoadingIndicator and is false outside any.
 * Because it is static, changing the value recomposes the whole provided subtree rather than only
 * the places that read it.
 */
public val LocalLoadingStyle = staticCompositionLocalOf { false }

/**
 * Both flags default to the system state but can be forced: darkTheme = true on a light device
 * still selects the dark palette.
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    darkTheme: Boolean = isSystemInDarkTheme(),
    largeScreen: Boolean = isLargeScreen(),
    content: @Composable () -> Unit,
) {
    val yogaColors = if (darkTheme) DarkYogaColors else LightYogaColors
    // The base Colors come from the palette's own isDark, not from darkTheme. secondaryVariant is
    // fixed whatever the palette, and onBackground reuses primary.
    val colors = (if (yogaColors.isDark) darkColors() else lightColors()).copy(
        primary = yogaColors.primary,
        secondary = yogaColors.secondary,
        secondaryVariant = Color(0xFFC49400),
        background = yogaColors.background,
        surface = yogaColors.surface,
        error = yogaColors.error,
        onBackground = yogaColors.primary,
        onSurface = yogaColors.onSurface,
    )

    // Font resources of the app's font family
    val fontFamily = FontFamily(
        Font(2131296260),
        Font(2131296258, FontWeight.Medium),
        Font(2131296257, FontWeight.Bold),
    )
    // On small screens, h1 is 28 sp, button 18 sp and caption 12 sp. On large screens most styles
    // grow by 2 to 6 sp (h2 goes from 22 to 28), while h3, h5 and body1 stay the same.
    val typography = if (!largeScreen) {
        Typography(
            defaultFontFamily = fontFamily,
            h1 = TextStyle(fontSize = 28.sp, lineHeight = 32.sp),
            h2 = TextStyle(fontSize = 22.sp, lineHeight = 26.sp),
            h3 = TextStyle(fontSize = 20.sp, lineHeight = 24.sp),
            h4 = TextStyle(fontSize = 17.sp, lineHeight = 24.sp),
            h5 = TextStyle(fontSize = 15.sp, lineHeight = 20.sp),
            body1 = TextStyle(fontSize = 16.sp, lineHeight = 24.sp),
            body2 = TextStyle(fontSize = 14.sp, lineHeight = 16.sp),
            button = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 20.sp),
            caption = TextStyle(fontSize = 12.sp, lineHeight = 14.sp),
        )
    } else {
        Typography(
            defaultFontFamily = fontFamily,
            h1 = TextStyle(fontSize = 32.sp, lineHeight = 38.sp),
            h2 = TextStyle(fontSize = 28.sp, lineHeight = 32.sp),
            h3 = TextStyle(fontSize = 20.sp, lineHeight = 24.sp),
            h4 = TextStyle(fontSize = 20.sp, lineHeight = 24.sp),
            h5 = TextStyle(fontSize = 15.sp, lineHeight = 20.sp),
            body1 = TextStyle(fontSize = 16.sp, lineHeight = 24.sp),
            body2 = TextStyle(fontSize = 16.sp, lineHeight = 18.sp),
            button = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 22.sp),
            caption = TextStyle(fontSize = 14.sp, lineHeight = 16.sp),
        )
    }

    // Shimmer theme: a 600 ms sweep after a 600 ms delay, restarting forever
    val shimmerTheme = defaultShimmerTheme.copy(
        infiniteRepeatable(
            animation = tween(600, 600, LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        BlendMode.DstIn,
    )

    // Remembered per largeScreen, so LocalDimensions gets the same instance across recompositions.
    // Flipping the flag builds a new one.
    val dimensions = remember(largeScreen) {
        if (largeScreen) {
            Dimensions(40.dp, 12.dp, 16.dp, 24.dp, 24.dp, 40.dp)
        } else {
            Dimensions(16.dp, 8.dp, 8.dp, 16.dp, 12.dp, 24.dp)
        }
    }

    // LocalTextStyle receives only body1's font family, which is the shared fontFamily because no
    // style overrides it. LocalContentAlpha is pinned to full opacity.
    Ui4Theme(
        colors,
        typography,
        null,
        yogaColors,
        arrayOf(
            LocalShimmerTheme provides shimmerTheme,
            LocalTextStyle provides TextStyle(fontFamily = typography.body1.fontFamily),
            LocalLoadingStyle provides darkTheme,
            LocalContentAlpha provides 1.0f,
            LocalDimensions provides dimensions,
            LocalLargeScreen provides largeScreen,
        ),
    ) {
        // Mode 1 wraps the content in ProvideFontScale and then in the mode 0 Box, which carries
        // modifier and the test-tag semantics.
        IndicatorLambda(1, modifier, content)()
    }
}
