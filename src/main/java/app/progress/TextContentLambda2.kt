/*
 * A composable function object that forwards its text and styling values to TriangleText,
 * converting stored primitives into Compose types on the way.
 */
package app.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.PaddingValues as OutlineShape
import androidx.compose.ui.text.TextStyle as TextStyle2
import androidx.compose.ui.unit.Dp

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
        // The fontSize float is used as the Dp corner radius. A null fontFamily makes the non-null
        // assertion throw on invocation. The Long is reinterpreted through its unsigned bits as a
        // packed Color.
        TriangleText(
            text = text,
            modifier = modifier,
            config = style,
            cornerRadius = Dp(fontSize),
            color = color,
            textStyle = fontFamily!!,
            textColor = Color(letterSpacing.toULong()),
            padding = overflow
        )
    }
}
