/*
 * Paints a filled circle with a three-colour radial gradient, written as a DrawScope function so
 * it can be passed straight to drawing modifiers.
 */
package app.mapping3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class GradientBorderDrawer(
  private val startColor: Color,
  private val middleColor: Color,
  private val endColor: Color,
  private val cornerRadius: Dp,
  private val strokeWidth: Dp
) : (DrawScope) -> Unit {
  override fun invoke(scope: DrawScope) {
    // Half the corner radius in pixels is the circle radius, the gradient radius and the center's
    // y, so the circle touches the top edge and endColor reaches its rim.
    val half = with(scope) { cornerRadius.toPx() } / 2f
    val gradientCenter = Offset(half + with(scope) { strokeWidth.toPx() }, half)

    val brush = Brush.radialGradient(
      colors = listOf(
        startColor,
        middleColor,
        endColor
      ),
      center = gradientCenter,
      radius = half
    )

    scope.drawCircle(
      brush = brush,
      radius = half,
      center = gradientCenter,
    )
  }

}
