package app.stats

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** An arc of the progress ring ([startAngle], [sweepAngle] in degrees, 0 = 3 o'clock), its stroke kept inside the bounds. */
fun DrawScope.drawProgressArc(startAngle: Float, sweepAngle: Float, color: Color, stroke: Stroke) {
    val inset = stroke.width / 2f
    drawArc(
        color = color,
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        useCenter = false,
        topLeft = Offset(inset, inset),
        size = Size(size.width - stroke.width, size.height - stroke.width),
        style = stroke,
    )
}
