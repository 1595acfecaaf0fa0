/*
 * Draws one round-capped arc stroke in shadowColor, and glowSize picks the path. A positive glow
 * draws on the native canvas with a framework Paint that carries a shadow layer, so a blurred halo
 * comes with the stroke. Zero or negative glow uses the plain DrawScope drawArc. strokeWidth and
 * shadowRadius are read as dp and turned into pixels with the scope's density.
 */
package app.ui.internal

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class ArcShadowDraw(
    val strokeWidth: Float,
    val shadowRadius: Float,
    val shadowColor: Long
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
        // glowSize must be a Dp, and alpha must be a Number.
        val glow = glowSize as Dp
        val topLeftValue = topLeft
        val sizeValue = size
        // A positive glow size draws the arc on the native canvas with a shadow layer
        if (glow.value.compareTo(0f) > 0) {
            // In this branch only the shadow layer takes alpha. The stroke colour is set below to
            // the unmodified shadowColor, so alpha fades the halo but not the line.
            val shadowColorInt = Color(shadowColor.toULong()).copy(alpha = alphaValue).toArgb()
            val canvas = canvasScope.drawContext.canvas
            val paint = Paint()
            paint.strokeWidth = with(canvasScope) { strokeWidth.dp.toPx() }
            paint.style = PaintingStyle.Stroke
            paint.strokeCap = StrokeCap.Round
            val frameworkPaint = paint.asFrameworkPaint()
            frameworkPaint.setColor(Color(shadowColor.toULong()).toArgb())
            // The zero offsets centre the halo on the stroke. For example, a shadowRadius of 8 at
            // density 2 gives a 16 px blur.
            frameworkPaint.setShadowLayer(
                with(canvasScope) { shadowRadius.dp.toPx() },
                0f,
                0f,
                shadowColorInt,
            )

            // The native drawArc takes edges, not an offset and a size, so the size is added to
            // topLeft. For example, topLeft (10, 20) with size 100 by 50 gives 10, 20, 110, 70.
            val left = topLeftValue.x
            val top = topLeftValue.y
            val right = sizeValue.width + topLeftValue.x
            val bottom = topLeftValue.y + sizeValue.height
            canvas.drawArc(
                left,
                top,
                right,
                bottom,
                startAngle,
                sweepAngle,
                false,
                paint
            )
        } else {
            val style = Stroke(width = with(canvasScope) { strokeWidth.dp.toPx() }, cap = StrokeCap.Round)
            // Here alpha applies to the whole stroke through drawArc's alpha argument.
            canvasScope.drawArc(
                Color(shadowColor.toULong()),
                startAngle,
                sweepAngle,
                false,
                topLeftValue,
                sizeValue,
                alphaValue,
                style
            )
        }
        return Unit
    }
}
