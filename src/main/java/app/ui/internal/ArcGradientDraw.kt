package app.ui.internal

import java.util.Arrays

class ArcGradientDraw(
    val gradientStops: Array<Pair<*, *>>,
    val strokeWidth: Float
) : yj.g_2 {
    override fun b(
        receiver: Any?,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: q0.e_2,
        size: q0.i_2,
        alpha: Any?,
        glowSize: Comparable<*>?
    ): Any {
        val canvasScope = receiver as t0.f_2
        val alphaValue = (alpha as Number).toFloat()
        // The gradient is built from a copy, so the stored gradientStops array is never handed to
        // the builder.
        val arcStops = Arrays.copyOf(gradientStops, gradientStops.size)
        val gradient = r0.u_2.a_2.d(arcStops, canvasScope.d0())
        // strokeWidth is passed as given here, while ArcShadowDraw first passes it through E.
        val style = t0.j_2(strokeWidth, 0f, r0.y0_2.b, 0, null, 26, null)
        t0.f_2.F(
            canvasScope,
            gradient,
            startAngle,
            sweepAngle,
            topLeft.a,
            size.a,
            alphaValue,
            style,
            768
        )
        return Unit
    }
}
