package app.ui.internal

class ArcShadowDraw(
    val strokeWidth: Float,
    val shadowRadius: Float,
    val shadowColor: Long
) : yj.g_2 {
    /**
     * The arguments arrive untyped. receiver must be a t0.f_2, alpha a Number and glowSize an
     * f1.g_2, or the casts throw ClassCastException.
     */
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
        val glow = glowSize as f1.g_2
        val topLeftValue = topLeft.a
        val sizeValue = size.a
        // A positive glow size draws the arc on the native canvas with a shadow layer
        if (glow.d.compareTo(0f) > 0) {
            // Only the shadow layer uses shadowColor combined with alphaValue. The stroke itself
            // is painted with shadowColor as given.
            val shadowColorInt = r0.o0_2.z(app.graphics.geometry.C_2.b(shadowColor, alphaValue))
            val canvas = canvasScope.L().a()
            val paint = r0.h_2()
            paint.m(canvasScope.E(strokeWidth))
            paint.n(r0.b0_2.b)
            paint.k(r0.y0_2.b)
            val frameworkPaint = paint.a
            frameworkPaint.setColor(r0.o0_2.z(shadowColor))
            // The x and y offsets are zero, so the shadow stays centred on the arc.
            frameworkPaint.setShadowLayer(
                canvasScope.E(shadowRadius),
                0f,
                0f,
                shadowColorInt,
            )

            val left = q0.e_2.d(topLeftValue)
            val top = q0.e_2.e(topLeftValue)
            // right and bottom are edge coordinates, found by adding the extent to the top-left
            // offset.
            val right = q0.i_2.e(sizeValue) + q0.e_2.d(topLeftValue)
            val bottom = q0.e_2.e(topLeftValue) + q0.i_2.b(sizeValue)
            canvas.o(
                left,
                top,
                right,
                bottom,
                startAngle,
                sweepAngle,
                paint
            )
        } else {
            // With no glow the arc goes through the scope instead, with the same converted stroke
            // width and no shadow layer.
            val style = t0.j_2(canvasScope.E(strokeWidth), 0f, r0.y0_2.b, 0, null, 26, null)
            t0.f_2.m0(
                canvasScope,
                shadowColor,
                startAngle,
                sweepAngle,
                topLeftValue,
                sizeValue,
                alphaValue,
                style,
                768
            )
        }
        return Unit
    }
}
