/*
 * Holds layout and styling values and, when invoked as a composable function, passes them straight
 * to TriangleContainer.
 */
package app.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.PaddingValues as OutlineShape
import androidx.compose.ui.unit.Dp

internal class ContainerContentLambda(
    private val modifier: Modifier,
    private val shape: TriangleConfig,
    private val elevation: Float,
    private val color: Color,
    private val border: OutlineShape,
    private val content: @Composable () -> Unit
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // The elevation float becomes the Dp corner radius, the PaddingValues stored as border
        // becomes the padding, and content is passed through unchanged.
        TriangleContainer(
            modifier = modifier,
            config = shape,
            cornerRadius = Dp(elevation),
            color = color,
            padding = border,
            content = content
        )
    }
}
