package app.ui.style

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** Darkens a picture from the top and the bottom so that the texts drawn over it stay readable. */
fun Modifier.imageOverlay(): Modifier = drawWithContent {
    drawContent()
    drawRect(
        Brush.verticalGradient(
            0f to Color.Black.copy(alpha = 0.3f),
            0.4f to Color.Transparent,
            1f to Color.Black.copy(alpha = 0.6f),
        )
    )
}

/** A text drawn over a picture: medium weight. */
fun TextStyle.overlayStyle(): TextStyle = copy(fontWeight = FontWeight.Medium)

/** A title drawn over a picture: bold. */
fun TextStyle.overlayTitleStyle(): TextStyle = copy(fontWeight = FontWeight.Bold)
