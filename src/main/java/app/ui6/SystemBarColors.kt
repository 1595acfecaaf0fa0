package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import systembars.DefaultTransform
import systembars.rememberSystemBarsController

/**
 * Colours the window's status and navigation bars; [darkIcons] asks for dark icons (a light
 * appearance) on both.
 */
@Composable
fun SystemBarColors(statusBarColor: Color, navigationBarColor: Color, darkIcons: Boolean) {
    val controller = rememberSystemBarsController()
    SideEffect {
        controller.updateStatusBar(statusBarColor, darkIcons, DefaultTransform)
        controller.updateNavigationBar(navigationBarColor, darkIcons, true, DefaultTransform)
    }
}
