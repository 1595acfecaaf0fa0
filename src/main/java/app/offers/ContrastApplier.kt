/*
 * Tints the status and navigation bars with one color and marks them light when its luminance
 * exceeds 0.5: white (1.0) counts as light, black (0.0) as dark.
 */
package app.offers

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import systembars.SystemBarsController
import systembars.DefaultTransform

class ContrastApplier(val controller: SystemBarsController, val color: Color) {
    fun apply() {
        val lum = color.luminance()
        val isLightBg = lum > 0.5f
        val config = DefaultTransform
        controller.updateStatusBar(color, isLightBg, config)
        controller.updateNavigationBar(color, isLightBg, true, config)
    }
}
