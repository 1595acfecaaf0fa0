package app.ui.animation

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color

/** Darkens what the element draws with black at [alpha] over it. */
fun Modifier.dim(alpha: Float): Modifier = drawWithContent {
    drawContent()
    drawRect(Color.Black, alpha = alpha)
}
