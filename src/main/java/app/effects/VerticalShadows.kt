package app.effects

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Draws the content with gradient shadows fading in from its top and bottom edges. */
fun CacheDrawScope.drawVerticalShadows(
    topShadowColor: () -> Color,
    topShadowHeightPx: () -> Float,
    bottomShadowColor: () -> Color,
    bottomShadowHeightPx: () -> Float
): DrawResult {
    // Fades from the top colour at y = 0 to transparent at the shadow height.
    val topGradient = Brush.verticalGradient(
        listOf(topShadowColor(), Color.Transparent),
        endY = topShadowHeightPx()
    )
    // Runs upward: with height 800 and shadow 40, it fades from y = 800 to y = 760.
    val bottomGradient = Brush.verticalGradient(
        listOf(bottomShadowColor(), Color.Transparent),
        startY = size.height,
        endY = size.height - bottomShadowHeightPx()
    )
    return onDrawWithContent {
        // Content comes first so the shadows are drawn over it.
        drawContent()
        drawRect(topGradient, size = Size(size.width, topShadowHeightPx()))
        // The rectangle covers the same bottom band the gradient spans.
        drawRect(
            bottomGradient,
            topLeft = Offset(0f, size.height - bottomShadowHeightPx()),
            size = Size(size.width, bottomShadowHeightPx())
        )
    }
}
