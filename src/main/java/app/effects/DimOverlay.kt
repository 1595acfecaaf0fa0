package app.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color

/** Draws black at [alpha] over the content (welcome2: the series welcome's cover image). */
fun Modifier.dimOverlay(alpha: Float): Modifier = drawWithContent {
    drawContent()
    drawRect(Color.Black.copy(alpha = alpha))
}
