package app.theme

import androidx.compose.runtime.Composable
import appupdate.isDarkTheme

/** Whether the screen is drawn dark: the device's night mode (see [isDarkTheme]). */
object LocalDarkTheme {
    val current: Boolean
        @Composable get() = isDarkTheme()
}

/** [LocalDarkTheme] under the name the quiz card (app.common.QuizContent) reads it by. */
typealias LocalIsDarkTheme = LocalDarkTheme
