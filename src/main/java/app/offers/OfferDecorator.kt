/*
 * Paints by type: type 0 strokes a 1dp diagonal from top-right to bottom-left, with both ends
 * inset 4dp vertically, and type 1 fills a circle whose diameter is the smaller side of the area.
 */
package app.offers

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Types 0 and 1 draw into the given DrawScope; any other type just returns the color.
internal class OfferDecorator(private val color: Color, private val clickType: Int) : (Any?) -> Any {
  override fun invoke(target: Any?): Any {
    when (clickType) {
      0 -> {
        // For types 0 and 1, a target that is not a DrawScope throws ClassCastException here.
        with(target as DrawScope) {
          drawLine(
            color,
            Offset(size.width, 4.dp.toPx()),
            Offset(0f, size.height - 4.dp.toPx()),
            1.dp.toPx(),
          )
        }
        return Unit
      }

      1 -> {
        with(target as DrawScope) {
          drawCircle(color, size.minDimension / 2)
        }
        return Unit
      }

      else -> return color
    }
  }
}
