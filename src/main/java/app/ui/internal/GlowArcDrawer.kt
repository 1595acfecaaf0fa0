/*
 * Draws the content first, then a knob on a circle around the canvas centre, placed by
 * angleFraction. The knob is a blurred 1 dp ring drawn with a framework paint, with a solid circle
 * of the same colour and radius on top. The radius grows by 20 percent while glowEnabled holds
 * true. glowEnabled must hold a Boolean.
 */
package app.ui.internal

import android.graphics.BlurMaskFilter
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class GlowArcDrawer(
    val radiusDp: Float,
    val angleFraction: Float,
    val glowEnabled: State<*>,
    val glowColor: Long
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawContentScope: ContentDrawScope) {
        val scope = drawContentScope
        scope.drawContent()
        val radiusPx = with(scope) { radiusDp.dp.toPx() }
        val canvasSize = scope
        // The radius of the knob's path is half the smaller side after subtracting radiusPx. For
        // example, a 200 by 200 px canvas with a 20 px radius puts the knob centre 90 px from the
        // middle.
        val canvasSizeValue = Size(
            canvasSize.size.width - radiusPx,
            canvasSize.size.height - radiusPx
        )
        val availableMin = canvasSizeValue.minDimension
        // Subtracting a quarter turn puts fraction 0 at the top. Because screen y grows downward,
        // larger fractions move clockwise, so 0.25 gives angle 0, the right-hand side.
        val angleRad = 2.0f * PI.toFloat() * angleFraction - PI.toFloat() / 2.0f
        val centerX = canvasSize.size.width / 2.0f + (availableMin / 2.0f) * cos(angleRad)
        val centerY = canvasSize.size.height / 2.0f + (availableMin / 2.0f) * sin(angleRad)
        // With a 20 px radius the knob is 15 px, or 18 px while glowEnabled is true.
        val cornerRadius = radiusPx * 0.75f
        val intensity = if (glowEnabled.value as Boolean) 1.2f else 1.0f
        val glowRadius = cornerRadius * intensity

        // Blurred outline around the knob, then the knob itself
        val canvas = canvasSize.drawContext.canvas
        val clearPaint = Paint().apply {
            asFrameworkPaint().maskFilter = BlurMaskFilter(with(scope) { 4f.dp.toPx() }, BlurMaskFilter.Blur.NORMAL)
            strokeWidth = with(scope) { 1f.dp.toPx() }
            color = Color(glowColor.toULong())
            style = PaintingStyle.Stroke
        }
        val circleBounds = Rect(Offset(centerX, centerY), glowRadius)
        canvas.drawArc(
            circleBounds.left,
            circleBounds.top,
            circleBounds.right,
            circleBounds.bottom,
            0f,
            360f,
            false,
            clearPaint
        )

        scope.drawCircle(Color(glowColor.toULong()), glowRadius, Offset(centerX, centerY))
    }
}
