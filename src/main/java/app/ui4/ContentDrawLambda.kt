/*
 * Holds one of three callbacks chosen by kind, with its captured values kept untyped and cast when
 * called. Kind 0 draws a rounded checkbox and a partly drawn check mark from observed colors and
 * two animated fractions, reusing the paths kept in a CheckMarkCache. Kind 1 folds a drag delta
 * and a pending offset into a float state, clamps the result and reports it, mapped into a range,
 * through a stored callback. Any other kind builds a WebView, restores its saved state, attaches
 * its clients and publishes it to the WebViewState.
 */
package app.ui4

import android.content.Context
import android.graphics.Path
import android.webkit.WebView
import android.widget.FrameLayout
import app.graphics.dimension.SizeUtils
import app.graphics.drawing.DrawScopeDefaults
import app.graphics.drawing.FillStyle
import app.graphics.drawing.StrokeStyle
import app.graphics.geometry.ColorValue
import app.graphics.geometry.PathMeasurer
import app.graphics.geometry.PlatformPath
import app.graphics.geometry.StrokeCapValues
import app.ranges.FloatRangeValue
import app.refs.FloatBox
import app.runtime.FloatStateHolder
import app.runtime.MutableState2
import app.runtime.ObservedState
import app.ui.animation.AnimationTransition
import app.ui6.ComposeRuntime
import app.ui6.CornerRadii
import app.ui6.MathUtils
import app.ui6.SizePacking
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebViewState
import kotlin.math.floor
import kotlin.math.max

class ContentDrawLambda(
    private val owner: Any?,
    private val state: Any?,
    private val layout: Any?,
    private val webState: Any?,
    private val chromeClient: Any?,
    private val viewClient: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Draws the box and the animated check mark.
            0 -> {
                val ds = p1 as DrawScopeDefaults
                // The stroke width is floored to whole pixels, so 2.6px becomes 2px, and av also
                // sets how far both box shapes are inset.
                val av = floor(ds.toPx(CheckboxMetrics.strokeWidth).toDouble()).toFloat()
                val a = ((state as ObservedState).value as ColorValue).value
                val a1 = ((layout as ObservedState).value as ColorValue).value
                val a2 = ds.toPx(CheckboxMetrics.radiusSize)
                val dv = av / 2.0f
                val a6 = StrokeStyle(av, 0.0f, 0, 0, null, 30, null)
                val a7 = SizeUtils.width(ds.size())
                // When the box and border colors match, one filled rounded square with the full
                // corner radius replaces the fill-plus-outline pair.
                if (ColorValue.areEqual(a, a1)) {
                    DrawScopeDefaults.drawRoundRect(
                        ds,
                        a,
                        0L,
                        SizePacking.size(a7, a7),
                        CornerRadii.cornerRadius(a2, a2),
                        FillStyle,
                        226
                    )
                } else {
                    // The fill is inset by a full stroke and the outline by half a stroke, so the
                    // centred outline stroke ends exactly at the square's edge: width 20 and
                    // stroke 2 give the fill at (2,2) sized 16 and the outline at (1,1) sized 18,
                    // covering 0 to 20.
                    val p1u = ComposeRuntime.offset(av, av)
                    val p2d = a7 - 2 * av
                    val inner = max(0.0f, a2 - av)
                    DrawScopeDefaults.drawRoundRect(ds, a, p1u, SizePacking.size(p2d, p2d), CornerRadii.cornerRadius(inner, inner), FillStyle, 224)
                    val p1u2 = ComposeRuntime.offset(dv, dv)
                    val p2d2 = a7 - av
                    val a8 = a2 - dv
                    DrawScopeDefaults.drawRoundRect(ds, a1, p1u2, SizePacking.size(p2d2, p2d2), CornerRadii.cornerRadius(a8, a8), a6, 224)
                }
                val a4 = ((webState as ObservedState).value as ColorValue).value
                val dv2 = ((chromeClient as AnimationTransition.AnimatedValue).valueState.value as Number).toFloat()
                val dv3 = ((viewClient as AnimationTransition.AnimatedValue).valueState.value as Number).toFloat()
                val c1 = StrokeCapValues.checkCap
                val a10 = StrokeStyle(av, 0.0f, c1, 0, null, 26, null)
                val f2 = SizeUtils.width(ds.size())
                // The first lerp arguments put the bend at (0.4,0.7) and the end at (0.8,0.3) of
                // the width; every second argument is 0.5, so at the other end of dv3 all three
                // points share one height.
                val a15 = MathUtils.lerp(0.4f, 0.5f, dv3)
                val a14 = MathUtils.lerp(0.7f, 0.5f, dv3)
                val a16 = MathUtils.lerp(0.5f, 0.5f, dv3)
                val a17 = MathUtils.lerp(0.3f, 0.5f, dv3)
                val cache = owner as CheckMarkCache
                (cache.fullPath as PlatformPath).reset()
                val b1 = cache.fullPath
                val path = b1 as PlatformPath
                path.internalPath.moveTo(0.2f * f2, a16 * f2)
                path.lineTo(a15 * f2, a14 * f2)
                path.lineTo(0.8f * f2, f2 * a17)
                val measurer = cache.measurer as PathMeasurer
                val androidPath: Path? = if (b1 != null) {
                    if (b1 !is PlatformPath) {
                        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    }
                    b1.internalPath
                } else {
                    null
                }
                measurer.measure.setPath(androidPath, false)
                val path2 = cache.segmentPath
                (path2 as PlatformPath).reset()
                // Only the first dv2 share of the mark's length is copied into the freshly reset
                // segment path and drawn, so a dv2 of 0.5 draws half the stroke.
                measurer.getSegment(0.0f, measurer.measure.length * dv2, path2)
                DrawScopeDefaults.drawPath(ds, cache.segmentPath, a4, 0.0f, a10, 52)
                return Unit
            }

            // Applies a drag delta and reports the new value mapped into the range.
            1 -> {
                val q1fl = (p1 as Number).toFloat()
                val px = owner as FloatStateHolder
                // The delta and any pending offset held in state are folded into owner, and the
                // offset is then cleared so it is applied only once: owner 10, delta 3 and offset
                // 2 give 15 and 0.
                val f = px.floatValue() + q1fl
                val ana = state as FloatStateHolder
                px.setFloatValue(ana.floatValue() + f)
                ana.setFloatValue(0.0f)
                val h = px.floatValue()
                val r1 = layout as FloatBox
                val snTime = webState as FloatBox
                // The value is clamped to the two box bounds, so 150 with bounds 0..100 gives 100,
                // while the stored owner value stays unclamped.
                val qd0 = h.coerceIn(r1.value, snTime.value)
                val fst20 = (chromeClient as MutableState2).value as (Any?) -> Any?
                val range = viewClient as FloatRangeValue
                val f3 = SliderMath.calcFraction(r1.value, snTime.value, qd0)
                fst20.invoke(MathUtils.lerp(range.start, range.endInclusive, f3))
                return Unit
            }

            // Creates and configures the WebView.
            else -> {
                val context: Context = p1 as Context
                // A null factory, or one that returns null, falls back to a plain WebView, and the
                // setup callback runs before the layout params and clients are set.
                val factory = owner as ((Context) -> Any?)?
                val qd3 = factory?.invoke(context) as WebView? ?: WebView(context)
                (state as (WebView) -> Any?).invoke(qd3)
                qd3.layoutParams = layout as FrameLayout.LayoutParams
                val content = webState as WebViewState
                val bundle = content.savedBundle
                if (bundle != null) qd3.restoreState(bundle)
                qd3.webChromeClient = chromeClient as AccompanistWebChromeClient
                qd3.webViewClient = viewClient as AccompanistWebViewClient
                content.webViewHolder.value = qd3
                return qd3
            }
        }
    }
}
