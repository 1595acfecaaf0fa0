package app.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/**
 * Two radial gradients of [start], [middle], [end] behind the content (GradientBackgroundModifier's drawing):
 * radius half the screen height, one centred a third of the screen width left of the top-left corner,
 * one a third right of the right edge and a third of the width above the bottom.
 */
fun Modifier.gradientBackground(start: Color, middle: Color, end: Color): Modifier = composed {
    val configuration = LocalConfiguration.current
    val heightDp = configuration.screenHeightDp.toFloat()
    val widthDp = configuration.screenWidthDp.toFloat()
    drawBehind {
        val colors = listOf(start, middle, end)
        val radius = heightDp.dp.toPx() / 2
        val third = widthDp / 3
        val centers = listOf(
            Offset((0f - third).dp.toPx(), third.dp.toPx()),
            Offset((widthDp + third).dp.toPx(), (heightDp - third).dp.toPx()),
        )
        centers.forEach { center ->
            drawCircle(Brush.radialGradient(colors, center, radius), radius, center)
        }
    }
}
