/*
 * Builds a drawWithCache modifier whose block calls drawVerticalShadows with two colors and two dp
 * distances. Each of the four inputs is wrapped in a provider and remembered in its own replace
 * group, and it is recreated only when its keys change. The providers themselves, not their
 * values, are passed to the draw block. All four groups sit inside one outer group, which is
 * closed last.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.effects

import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color

class GradientShadowModifier(
    val colorStart: Long,
    val colorEnd: Long,
    val startDp: Float,
    val endDp: Float
) : Function3<Any?, Any?, Any?, Any?> {

    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        val modifier = receiver as androidx.compose.ui.Modifier
        val c = composer as androidx.compose.runtime.ComposerImpl
        c.startReplaceGroup(-1064559668)
        // Density is consumed once, outside the inner groups. Both dp providers use it as a key
        // because their pixel result depends on it.
        val density = c.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
        val empty = androidx.compose.runtime.Composer.Empty

        c.startReplaceGroup(1507116822)
        val colorStart = this.colorStart
        val startColorChanged = c.changed(colorStart)
        var rememberedStartColor = c.rememberedValue()
        if (startColorChanged || rememberedStartColor === empty) {
            rememberedStartColor = LongValueFactory(colorStart, 0)
            c.updateRememberedValue(rememberedStartColor)
        }
        val function = rememberedStartColor as Function0<*>
        c.endReplaceGroup()

        c.startReplaceGroup(1507118361)
        val colorEnd = this.colorEnd
        val endColorChanged = c.changed(colorEnd)
        var rememberedEndColor = c.rememberedValue()
        if (endColorChanged || rememberedEndColor === empty) {
            rememberedEndColor = LongValueFactory(colorEnd, 1)
            c.updateRememberedValue(rememberedEndColor)
        }
        val function1 = rememberedEndColor as Function0<*>
        c.endReplaceGroup()

        c.startReplaceGroup(1507120005)
        val startDp = this.startDp
        // Keyed on density as well as startDp because DensityDpLambda converts with the density it
        // captured. At density 2, a startDp of 8 yields 16 px, and a stale density would keep the
        // old result.
        val startDpChanged = c.changed(startDp) or c.changed(density)
        var rememberedStartDp = c.rememberedValue()
        if (startDpChanged || rememberedStartDp === empty) {
            rememberedStartDp = DensityDpLambda(startDp, density, 0)
            c.updateRememberedValue(rememberedStartDp)
        }
        val function2 = rememberedStartDp as Function0<*>
        c.endReplaceGroup()

        c.startReplaceGroup(1507122120)
        val endDp = this.endDp
        val endDpChanged = c.changed(endDp) or c.changed(density)
        var rememberedEndDp = c.rememberedValue()
        if (endDpChanged || rememberedEndDp === empty) {
            rememberedEndDp = DensityDpLambda(endDp, density, 1)
            c.updateRememberedValue(rememberedEndDp)
        }
        val function3 = rememberedEndDp as Function0<*>
        c.endReplaceGroup()

        @Suppress("UNCHECKED_CAST")
        val custom = modifier.drawWithCache {
            // The argument order interleaves the providers: start color, start distance, end
            // color, end distance.
            drawVerticalShadows(function as () -> Color, function2 as () -> Float, function1 as () -> Color, function3 as () -> Float)
        }
        c.endReplaceGroup()
        return custom
    }
}
