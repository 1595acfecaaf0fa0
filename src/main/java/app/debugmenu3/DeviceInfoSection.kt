/*
 * Lists device facts on a debug screen: maker, model, pixel size, density with its bucket name,
 * screen size in dp, Android release and API level. Each dp size is shown twice. The
 * configuration's available-space figure comes first. The figure in parentheses is worked out from
 * the real metrics of the whole display, so the two numbers can differ.
 */
package app.debugmenu3

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import debugmenu.DebugMenuScope
import debugmenu.Screen

class DeviceInfoSection : Screen(id = ID, title = "Device Info") {
    override suspend fun populate(menu: DebugMenuScope, context: Context) {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // Bucket name in parentheses, or empty when the density matches no bucket
        val densityTitle =
            DisplayDensity.entries.firstOrNull { it.density == metrics.densityDpi }?.resName?.let { "($it)" } ?: ""

        menu.textItem(
            key = "Manufacturer",
            value = Build.MANUFACTURER
        )
        menu.textItem(
            key = "Model",
            value = Build.MODEL
        )
        menu.textItem(
            key = "Resolution",
            value = "${metrics.heightPixels}x${metrics.widthPixels}"
        )
        menu.textItem(
            key = "Density",
            value = "${metrics.densityDpi}dpi $densityTitle"
        )
        val realMetrics = DisplayMetrics()
        // From API 30 the context's own display fills realMetrics, and older releases use the
        // WindowManager's default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.display?.getRealMetrics(realMetrics)
        } else {
            val wm =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getRealMetrics(realMetrics)
        }
        // Dividing pixels by the scale factor gives dp, and the result is truncated toward zero;
        // for example, 2400 px at density 2.75 gives 872.7, which is shown as 872.
        val (heightDp, widthDp) = realMetrics.let {
            val fullHeightDp = it.heightPixels / it.density
            val fullWidthDp = it.widthPixels / it.density
            fullHeightDp.toInt() to fullWidthDp.toInt()
        }

        val configuration = resources.configuration
        menu.textItem(
            key = "Screen height in dp",
            value = "${configuration.screenHeightDp} ($heightDp)"
        )
        menu.textItem(
            key = "Screen width in dp",
            value = "${configuration.screenWidthDp} ($widthDp)"
        )
        menu.textItem(
            key = "Release",
            value = Build.VERSION.RELEASE
        )
        menu.textItem(
            key = "API",
            value = "${Build.VERSION.SDK_INT}"
        )
    }
    /**
     * Pairs the standard DisplayMetrics density constants with resource qualifier names. A
     * densityDpi not listed here, such as 440, matches no entry, so the Density row shows only the
     * number.
     */
    enum class DisplayDensity(val density: Int, val resName: String) {
        LOW(DisplayMetrics.DENSITY_LOW, "ldpi"),
        MEDIUM(DisplayMetrics.DENSITY_MEDIUM, "mdpi"),
        HIGH(DisplayMetrics.DENSITY_HIGH, "hdpi"),
        XHIGH(DisplayMetrics.DENSITY_XHIGH, "xhdpi"),
        XXHIGH(DisplayMetrics.DENSITY_XXHIGH, "xxhdpi"),
        XXXHIGH(DisplayMetrics.DENSITY_XXXHIGH, "xxxhdpi"),
        TV(DisplayMetrics.DENSITY_TV, "tvdpi")
    }
    private companion object {
        const val ID = "device_info"
    }
}
