package app.ui.internal

import android.graphics.BlurMaskFilter

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class GlowArcDrawer(
    val radiusDp: Float,
    val angleFraction: Float,
    val glowEnabled: Y.r0_2,
    val glowColor: Long
) : (t0.c_2) -> Unit {
    override fun invoke(drawContentScope: t0.c_2) {
        val scope = drawContentScope as J0.H_2
        scope.a()
        val radiusPx = scope.E(radiusDp)
        val canvasSize = scope.d
        // radiusPx is subtracted from both dimensions before the smaller one is taken as
        // availableMin.
        val canvasSizeValue = app.ui6.J_2.a(
            q0.i_2.e(canvasSize.c()) - radiusPx,
            q0.i_2.b(canvasSize.c()) - radiusPx
        )
        val availableMin = q0.i_2.d(canvasSizeValue)
        // Subtracting π/2 puts fraction 0 at the top, with y pointing down. Fraction 0.25 lands at
        // the right and 0.5 at the bottom.
        val angleRad = 2.0f * PI.toFloat() * angleFraction - PI.toFloat() / 2.0f
        val centerX = q0.i_2.e(canvasSize.c()) / 2.0f + (availableMin / 2.0f) * cos(angleRad)
        val centerY = q0.i_2.b(canvasSize.c()) / 2.0f + (availableMin / 2.0f) * sin(angleRad)
        val cornerRadius = radiusPx * 0.75f
        // If radiusPx is 20, cornerRadius is 15, and glowRadius is 18 while glowEnabled holds
        // true.
        val intensity = if (glowEnabled.value as Boolean) 1.2f else 1.0f
        val glowRadius = cornerRadius * intensity

        // Blurred outline around the knob, then the knob itself
        val canvas = canvasSize.e.a()
        val clearPaint = r0.h_2().apply {
            a.maskFilter = BlurMaskFilter(scope.E(4f), BlurMaskFilter.Blur.NORMAL)
            m(scope.E(1f))
            f(app.graphics.geometry.C_2.c)
            n(r0.b0_2.b)
        }
        val circleBounds = app.ui6.H_2.a(app.ui6.G_2.a(centerX, centerY), glowRadius)
        canvas.o(
            circleBounds.a,
            circleBounds.b,
            circleBounds.c,
            circleBounds.d,
            0f,
            360f,
            clearPaint
        )

        t0.f_2.x(scope, glowColor, glowRadius, app.ui6.G_2.a(centerX, centerY), null, 120)
    }
}
