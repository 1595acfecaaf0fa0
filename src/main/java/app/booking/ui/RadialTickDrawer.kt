/*
 * Draws twelve tick marks around the centre of the drawing area, like clock hour marks, all in one
 * colour chosen by highlighted.
 */
package app.booking.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.dp

class RadialTickDrawer(
    private val highlighted: Boolean,
    private val highlightColor: Color,
    private val baseColor: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val strokeWidth = with(scope) { 2.dp.toPx() }
        val length = with(scope) { 4.dp.toPx() }
        // Each tick starts at the top edge, centred horizontally: a 4px stroke on a 100px-wide
        // area gives x = 50 - 2 = 48.
        val topLeft = Offset(
            scope.size.width / 2f - strokeWidth / 2f,
            0f
        )
        for (index in 0..<12) {
            // Ticks sit 30 degrees apart; index 3 gives 90, turning the top tick to the right
            // side.
            val angle: Float = 360.0f / 12 * index
            scope.withTransform({ rotate(angle, pivot = scope.center) }) {
                drawRect(
                    color = if (highlighted) highlightColor else baseColor,
                    topLeft = topLeft,
                    size = Size(strokeWidth, length)
                )
            }
        }
    }
}
