/*
 * A draw block for a circular spinner: a full-circle track in one color, with an indicator arc
 * drawn on top of it. The indicator's position and length come from four State values, read on
 * each invocation. Both arcs share one stroke width and bounds.
 */
package app.progress

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import kotlin.math.absoluteValue

internal class SpinnerCanvasDraw(
    private val strokeWidth: Dp,
    private val trackColor: Color,
    private val indicatorColor: Color,
    private val currentRotation: State<Int>,
    private val baseRotation: State<Float>,
    private val startAngle: State<Float>,
    private val endAngle: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val drawScopeStrokeWidthPx = with(drawScope) { strokeWidth.toPx() }
        // Strokes are centered on the path, so insetting by half the stroke keeps the drawn arc
        // inside the draw bounds.
        val inset = drawScopeStrokeWidthPx / 2f

        val arcTopLeft = Offset(inset, inset)
        val arcSize = Size(
            drawScope.size.width - drawScopeStrokeWidthPx,
            drawScope.size.height - drawScopeStrokeWidthPx
        )

        // Each rotation step adds 216 degrees modulo 360, shifted by -90 so zero points to the
        // top. For example, step 2 gives 432 % 360 = 72, then -18 after the shift, plus the base
        // rotation.
        val rotation = (currentRotation.value * 216f % 360f + -90f) +
            baseRotation.value

        val track = Stroke(width = drawScopeStrokeWidthPx)
        // Draw the background track arc
        drawScope.drawArc(
            color = trackColor,
            startAngle = -90f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = arcTopLeft,
            size = arcSize,
            style = track
        )

        val progressStartAngle =
            rotation + startAngle.value
        // Taking the absolute difference keeps the sweep positive whichever angle is larger, so
        // the arc always runs clockwise from its start.
        val progressSweepAngle = (endAngle.value - startAngle.value
            ).absoluteValue
        // Round caps give the indicator rounded ends. The track keeps Stroke's default butt cap.
        val indicator = Stroke(width = drawScopeStrokeWidthPx, cap = StrokeCap.Round)

        // Draw the progress bar (the visible spinner arc)
        drawScope.drawArc(
            color = indicatorColor,
            startAngle = progressStartAngle,
            sweepAngle = progressSweepAngle,
            useCenter = false,
            topLeft = arcTopLeft,
            size = arcSize,
            style = indicator
        )
    }
}
