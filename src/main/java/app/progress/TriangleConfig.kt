package app.progress

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * @param height The height of the triangle.
 * @param width The width of the triangle.
 * @param position The position of the triangle relative to the component.
 * @param offset The offset of the triangle relative to the side it's attached to.
 */
data class TriangleConfig(
    val height: Dp = 8.dp, val width: Dp = 20.dp,
    val position: TrianglePosition = TrianglePosition.Top,
    val offset: TriangleOffset = TriangleOffset.Relative(0.5F),
    /**
     * 0f = sharp triangle with straight edges; higher values curve the edges.
     */
    val smoothing: Float = 0.0F,
)
