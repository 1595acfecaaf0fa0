/*
 * Colour, WebView-feature and analytics helpers used by UI code. Theme colours come from resolving
 * a Material attribute: the referenced colour resource is used when there is one, and the inline
 * value otherwise. isColorLight and withAlpha work on packed ARGB ints. hasFeature looks the
 * requested name up among the WebView ApiFeature entries. rememberScreenState caches a Compose
 * TextMeasurer, and the AnalyticsManager extensions queue series actions and log matching events.
 */
package app.ui6

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextMeasurer
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.webkit.internal.ApiFeature
import androidx.webkit.internal.WebViewFeatureInternal
import analytics.AnalyticsManager
import tracking.UserSeriesAction
import com.google.android.material.resources.MaterialAttributes
import kotlin.Pair
import kotlin.math.pow

object AppUtils {
    /**
     * Per-thread scratch array that isColorLight reuses so calls avoid allocating; because it is
     * thread-local, concurrent callers each get their own array.
     */
    private val tempXyz = ThreadLocal<DoubleArray>()

    /**
     * Returns defaultColor when the attribute does not resolve in the context's theme. When it
     * resolves to a colour resource, that resource is loaded; otherwise the inline data is taken
     * as the colour.
     */
    fun resolveAttrColor(context: Context, attrResId: Int, defaultColor: Int): Int {
        val typedValue = MaterialAttributes.resolve(context, attrResId)
        return typedValue?.let {
            if (it.resourceId != 0) ContextCompat.getColor(context, it.resourceId)
            else it.data
        } ?: defaultColor
    }

    /**
     * Works like resolveAttrColor but has no fallback: a missing attribute throws, and the message
     * names the view's class.
     */
    fun getViewThemeColor(view: View, attrResId: Int): Int = MaterialAttributes.resolveTypedValueOrThrow(view.context, attrResId, view.javaClass.canonicalName).let {
        if (it.resourceId != 0) ContextCompat.getColor(view.context, it.resourceId)
        else it.data
    }

    /**
     * Linearizes each sRGB channel, computes luminance Y on a 0–100 scale and reports light when Y
     * exceeds 50; alpha is ignored. Example: white gives Y = 100, so true; grey 128 in every
     * channel gives about 21.6, so false.
     */
    fun isColorLight(color: Int): Boolean {
        // Zero, which is fully transparent black, returns false before any work.
        if (color == 0) {
            return false
        }
        val threadLocalXYZ = tempXyz
        var xyz = threadLocalXYZ.get()
        if (xyz == null) {
            xyz = DoubleArray(3)
            threadLocalXYZ.set(xyz)
        }

        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)

        fun pivotRGB(n: Int): Double {
            val d = n / 255.0
            return if (d < 0.04045) d / 12.92
            else ((d + 0.055) / 1.055).pow(2.4)
        }

        require(xyz.size == 3) { "outXyz must have a length of 3." }

        val r2 = pivotRGB(r)
        val g2 = pivotRGB(g)
        val b2 = pivotRGB(b)

        xyz[0] = 100.0 * (r2 * 0.4124 + g2 * 0.3576 + b2 * 0.1805)
        xyz[1] = 100.0 * (r2 * 0.2126 + g2 * 0.7152 + b2 * 0.0722)
        xyz[2] = 100.0 * (r2 * 0.0193 + g2 * 0.1192 + b2 * 0.9505)

        // Dividing by 100 brings Y into 0..1, so the threshold is half of full luminance.
        return (xyz[1] / 100.0) > 0.5
    }


    /**
     * Returns true if any ApiFeature with this public name is supported by the framework or by the
     * WebView. It returns false if the name is known but unsupported, and throws for a name that
     * no entry carries.
     */
    fun hasFeature(feature: String): Boolean {
        // Touching WebViewFeatureInternal registers every ApiFeature before they are listed.
        WebViewFeatureInternal.VISUAL_STATE_CALLBACK
        var supported = false

        // Iterate over all features that are mapped
        // to the requested feature string
        ApiFeature.values().filter {
            it.publicFeatureName == feature
        }.forEach {
            if (it.isSupportedByFramework || it.isSupportedByWebView) {
                supported = true
            }
        }

        if (supported) {
            return true
        }

        // Reached only when no matching entry is supported; this check separates a known but
        // unsupported name from an unknown one.
        if (ApiFeature.values().any {
                it.publicFeatureName == feature
            }
        ) {
            return false
        } else {
            throw RuntimeException("Unknown feature $feature")
        }
    }

    /**
     * Scales bgColor's own alpha by alpha and composites the result over color. Example: opaque
     * white bgColor with alpha 0.4 gives alpha 102, a 40% white layer over color.
     * setAlphaComponent rejects a product outside 0–255.
     */
    fun withAlpha(color: Int, alpha: Float, bgColor: Int): Int {
        return ColorUtils.compositeColors(
            ColorUtils.setAlphaComponent(
                bgColor,
                Math.round(alpha * Color.alpha(bgColor))
            ), color
        )
    }

    @Composable
    fun rememberScreenState(): TextMeasurer {
        val fontFamilyResolver = LocalFontFamilyResolver.current
        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current
        // Keyed on resolver, density and layout direction, so a new measurer (with 8 as its cache
        // size) is built only when one of these changes.
        return remember(fontFamilyResolver, density, layoutDirection, 8) {
            TextMeasurer(fontFamilyResolver, density, layoutDirection, 8)
        }
    }

    fun AnalyticsManager.logScreen(screenName: String, vararg params: Pair<String, Any?>) {
        // The version pair is placed before the caller's params, so every screen event carries it.
        trackEventWithPairs(screenName, "version" to "DEFAULT", *params)
    }

    /**
     * Queues a series action for the id and logs an append event. removeUserSeries mirrors this
     * with a different action code and "remove".
     */
    fun AnalyticsManager.addUserSeries(seriesId: Int) {
        enqueue(UserSeriesAction(seriesId.toString(), 3))

        val params = arrayOf<Pair<String, Any?>>(
            "action" to "append",
            "series_id" to seriesId
        )
        trackEventWithPairs("user___series", *params)
    }

    fun AnalyticsManager.removeUserSeries(seriesId: Int) {
        enqueue(UserSeriesAction(seriesId.toString(), 4))

        val params = arrayOf<Pair<String, Any?>>(
            "action" to "remove",
            "series_id" to seriesId
        )
        trackEventWithPairs("user___series", *params)
    }
}
