package systembars

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

/**
 * A small controller that encapsulates the Android-specific system bars logic.
 */
class SystemBarsController(
    val view: View,
    val window: Window?,
) {
    // Compat controller for the appearance (light or dark icons) of the system bars; null without a window.
    val windowInsetsHelper = window?.let { WindowInsetsControllerCompat(it, view) }

    // Applies the navigation bar color and the appearance of its icons
    fun updateNavigationBar(
        color: Color,
        isLight: Boolean,
        enforceContrast: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        // Set the navigation bar content color (light or dark icons)
        windowInsetsHelper?.isAppearanceLightNavigationBars = isLight

        // Toggle Android's automatic contrast scrim for the navigation bar (API 29+).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Skipped below API 29 and when there is no window; older devices keep their default
            // contrast behaviour.
            window?.isNavigationBarContrastEnforced = enforceContrast
        }

        // Set the navigation bar background color, transformed when light content was requested but not applied
        window?.navigationBarColor =
            if (isLight && windowInsetsHelper?.isAppearanceLightNavigationBars != true) {
                // The flag is read back after being set, so a request that did not take effect, or
                // a missing helper, counts as not applied.
                transformColorForLightContent(color).toArgb()
            } else {
                // Also used whenever isLight is false; the color passes through unchanged.
                color.toArgb()
            }
    }

    // Applies the status bar color and the appearance of its icons
    fun updateStatusBar(
        color: Color,
        isLight: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        // Set the status bar content color (light or dark icons)
        windowInsetsHelper?.isAppearanceLightStatusBars = isLight

        // Set the status bar background color, transformed when light content was requested but not applied
        window?.statusBarColor =
            if (isLight && windowInsetsHelper?.isAppearanceLightStatusBars != true) {
                // Same read-back check as the navigation bar; a null helper also selects the
                // transformed color.
                transformColorForLightContent(color).toArgb()
            } else {
                // Also used when isLight is false; no transform runs.
                color.toArgb()
            }
    }
}
