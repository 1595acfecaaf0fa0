package app.bubble

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** The side of the bubble its arrow points out of. */
enum class ArrowPosition { Top, Bottom }

/**
 * The bubble's arrow: its height and base width, the side it sits on, and where along the width
 * its tip is (0 = start, 1 = end).
 */
data class BubbleStyle(
    val arrowHeight: Dp,
    val arrowWidth: Dp,
    val arrowPosition: ArrowPosition,
    val arrowBias: Float = 0.5f,
)

/**
 * A one-line text in a rounded bubble of [backgroundColor] with an arrow as [style] sets it.
 */
@Composable
fun SpeechBubble(
    text: String,
    modifier: Modifier?,
    style: BubbleStyle,
    cornerRadius: Dp,
    backgroundColor: Color,
    textStyle: TextStyle,
    textColor: Color,
    contentPadding: PaddingValues,
) {
    val shape = remember(style, cornerRadius) { BubbleShape(style, cornerRadius) }
    // The arrow takes its height out of the side it sits on, so the text keeps its padding.
    val arrowPadding = if (style.arrowPosition == ArrowPosition.Top) {
        Modifier.padding(top = style.arrowHeight)
    } else {
        Modifier.padding(bottom = style.arrowHeight)
    }
    Box(
        (modifier ?: Modifier)
            .background(backgroundColor, shape)
            .then(arrowPadding)
            .padding(contentPadding)
    ) {
        Text(text = text, color = textColor, style = textStyle, maxLines = 1)
    }
}

private class BubbleShape(private val style: BubbleStyle, private val cornerRadius: Dp) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val arrowHeight = with(density) { style.arrowHeight.toPx() }
        val arrowWidth = with(density) { style.arrowWidth.toPx() }
        val radius = with(density) { cornerRadius.toPx() }
        val top = if (style.arrowPosition == ArrowPosition.Top) arrowHeight else 0f
        val bottom = if (style.arrowPosition == ArrowPosition.Bottom) size.height - arrowHeight else size.height
        // The tip stays clear of the rounded corners.
        val tipX = (size.width * style.arrowBias)
            .coerceAtMost(size.width - radius - arrowWidth / 2)
            .coerceAtLeast(radius + arrowWidth / 2)
        val path = Path().apply {
            addRoundRect(RoundRect(0f, top, size.width, bottom, CornerRadius(radius, radius)))
            if (style.arrowPosition == ArrowPosition.Bottom) {
                moveTo(tipX - arrowWidth / 2, bottom)
                lineTo(tipX, size.height)
                lineTo(tipX + arrowWidth / 2, bottom)
            } else {
                moveTo(tipX - arrowWidth / 2, top)
                lineTo(tipX, 0f)
                lineTo(tipX + arrowWidth / 2, top)
            }
            close()
        }
        return Outline.Generic(path)
    }
}
