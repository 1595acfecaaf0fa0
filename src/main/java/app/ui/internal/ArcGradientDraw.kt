/*
 * Draws one round-capped arc stroke filled with a sweep gradient built from gradientStops. The
 * receiver must be a DrawScope and alpha must be a Number; both are cast on every call.
 */
package app.ui.internal

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import java.util.Arrays

class ArcGradientDraw(
    val gradientStops: Array<Pair<*, *>>,
    val strokeWidth: Float
) : Function7<Any?, Float, Float, Offset, Size, Any?, Comparable<*>?, Any> {
    override fun invoke(
        receiver: Any?,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Offset,
        size: Size,
        alpha: Any?,
        glowSize: Comparable<*>?
    ): Any {
        val canvasScope = receiver as DrawScope
        val alphaValue = (alpha as Number).toFloat()
        // The cast does not check what the pairs contain, so each stop must hold a Float position
        // and a Color.
        val arcStops = Arrays.copyOf(gradientStops, gradientStops.size) as Array<Pair<Float, Color>>
        // The gradient is centred on the canvas centre, not on the arc's topLeft and size, so the
        // colours follow the arc only when the arc is centred on the canvas.
        val gradient = Brush.sweepGradient(*arcStops, center = canvasScope.center)
        // strokeWidth is used here as pixels, with no dp conversion.
        val style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        canvasScope.drawArc(
            gradient,
            startAngle,
            sweepAngle,
            false,
            topLeft,
            size,
            alphaValue,
            style
        )
        return Unit
    }
}
