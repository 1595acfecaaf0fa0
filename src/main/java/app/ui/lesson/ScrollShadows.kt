package app.ui.lesson

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Shades the drawn content from transparent at the top to [color] at [alpha] at the bottom, so
 * text laid over a picture stays readable.
 */
fun Modifier.scrollShadows(color: Color, alpha: Float): Modifier = drawWithContent {
    drawContent()
    drawRect(Brush.verticalGradient(listOf(Color.Transparent, color.copy(alpha = alpha))))
}
