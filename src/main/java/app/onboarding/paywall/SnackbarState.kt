package app.onboarding.paywall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The paywall's snackbar look (ProvideExtendedTheme): its background and its text style. */
class SnackbarState(
    val background: Color,
    val textStyle: TextStyle,
)

/** The snackbar look ProvideExtendedTheme provides to the paywall's content; null outside it. */
val LocalSnackbarState = staticCompositionLocalOf<SnackbarState?> { null }

@Composable
fun rememberSnackbarState(background: Color, textStyle: TextStyle): SnackbarState =
    remember(background, textStyle) { SnackbarState(background, textStyle) }
