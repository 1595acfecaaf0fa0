package app.offers

import app.graphics.geometry.ColorUtils
import systembars.SystemBarsController
import systembars.SystemBarsKt

class ContrastApplier(val controller: SystemBarsController, val color: Long) {
    fun apply() {
        val lum = ColorUtils.luminance(color)
        // Luminance above 0.5 counts as a light background; exactly 0.5 counts as dark.
        val isLightBg = lum > 0.5f
        val config = SystemBarsKt.DefaultTransform
        controller.updateStatusBar(color, isLightBg, config)
        controller.updateNavigationBar(color, isLightBg, true, config)
    }
}
