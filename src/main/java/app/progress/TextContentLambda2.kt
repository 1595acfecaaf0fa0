package app.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.graphics.shape.OutlineShape
import app.text.style.TextStyle2

/**
 * Captures every TriangleText argument so the call can be stored and invoked later as a composable
 * lambda. Each value is forwarded unchanged.
 */
internal class TextContentLambda2(
    private val text: String,
    private val modifier: Modifier,
    private val style: TriangleConfig,
    private val fontSize: Float,
    private val color: Color,
    private val fontFamily: TextStyle2?,
    private val letterSpacing: Long,
    private val overflow: OutlineShape
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        TriangleText(
            text = text,
            modifier = modifier,
            style = style,
            fontSize = fontSize,
            color = color,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            overflow = overflow
        )
    }
}
