package app.theme

import androidx.compose.runtime.Composable
import appupdate.isDarkTheme

/** Whether the screen is drawn dark: the device's night mode (see [isDarkTheme]). */
object LocalDarkTheme {
    val current: Boolean
        @Composable get() = isDarkTheme()
}
