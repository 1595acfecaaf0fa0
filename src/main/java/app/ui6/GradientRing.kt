package app.ui6

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp

/**
 * A ring: a filled disc of [backgroundColor], a track arc of [sweepAngle] degrees from [startAngle],
 * and over it the progress arc ([progress] of the sweep) in a sweep gradient of [colors] (stop to
 * colour), under a wider, faded glow of the same gradient.
 */
@Composable
fun GradientRing(
    vararg colors: Pair<Float, Color>,
    progress: Float,
    backgroundColor: Color,
    modifier: Modifier,
    strokeWidth: Dp,
    trackStrokeWidth: Dp,
    startAngle: Float,
    sweepAngle: Float,
    trackColor: Color,
    glowWidth: Dp,
    glowAlpha: Float,
) {
    Canvas(modifier) {
        val widest = maxOf(strokeWidth, trackStrokeWidth, glowWidth).toPx()
        val diameter = size.minDimension - widest
        val topLeft = Offset((size.width - diameter) / 2f, (size.height - diameter) / 2f)
        val arcSize = Size(diameter, diameter)
        drawCircle(backgroundColor, radius = diameter / 2f)
        drawArc(trackColor, startAngle, sweepAngle, false, topLeft, arcSize, style = Stroke(trackStrokeWidth.toPx(), cap = StrokeCap.Round))
        // The gradient starts at the ring's start angle, so the first stop sits where the arc begins.
        rotate(startAngle) {
            val brush = Brush.sweepGradient(*colors, center = center)
            val sweep = sweepAngle * progress.coerceIn(0f, 1f)
            drawArc(brush, 0f, sweep, false, topLeft, arcSize, alpha = glowAlpha, style = Stroke(glowWidth.toPx(), cap = StrokeCap.Round))
            drawArc(brush, 0f, sweep, false, topLeft, arcSize, style = Stroke(strokeWidth.toPx(), cap = StrokeCap.Round))
        }
    }
}
