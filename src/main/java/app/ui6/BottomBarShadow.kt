package app.ui6

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A soft shadow above the bottom bar: a 4dp gradient from transparent to a light black over its top edge. */
fun Modifier.bottomBarShadow(): Modifier = drawBehind {
    val height = 4.dp.toPx()
    drawRect(
        brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.08f)), startY = -height, endY = 0f),
        topLeft = Offset(0f, -height),
        size = size.copy(height = height),
    )
}
