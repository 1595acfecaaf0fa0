package app.layout

import androidx.compose.runtime.staticCompositionLocalOf

/** Whether the theme (app.dialog.LoadingIndicator) laid the app out for a large screen. */
val LocalLargeScreen = staticCompositionLocalOf { false }
