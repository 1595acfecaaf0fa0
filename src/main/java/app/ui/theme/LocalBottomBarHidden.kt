package app.ui.theme

import androidx.compose.runtime.compositionLocalOf

/** True while the main screen's bottom navigation bar is hidden. */
val LocalBottomBarHidden = compositionLocalOf { false }
