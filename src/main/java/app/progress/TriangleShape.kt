/*
 * Produces a rounded-rectangle outline inset by the triangle height on every side, with one
 * triangle drawn into that margin. The triangle is traced at the origin from two cubic curves and
 * closed. It is rotated for Bottom and Right, then moved by an offset taken from a relative bias
 * or an absolute distance along its side, and added to the body path.
 */
package app.progress

import android.graphics.Matrix
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.progress.TriangleOffset.Absolute.Direction
import app.ui6.dpToPxWith

/**
 * Rounded rectangle with a triangle attached to one of its sides.
 */
class TriangleShape(
    private val cornerRadius: Dp,
    private val config: TriangleConfig
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val bodyPath = Path()
        val actualHeight = dpToPxWith(config.height, density)
        val actualWidth = with(density) { config.width.toPx() }
        // Deflating by the triangle height leaves a margin on all four sides; for a 100x50 size
        // and an 8px height, the body spans (8,8) to (92,42).
        val bodyRect = size.toRect().deflate(actualHeight)
        val bodyRadius = with(density) { cornerRadius.toPx() }
        bodyPath.addRoundRect(RoundRect(bodyRect, CornerRadius(bodyRadius, bodyRadius)))

        val triangle = Path()
        // These are the width and height of the triangle's box in its drawn orientation, used as
        // the rotation pivot.
        val (basePath1, basePath2) = when (config.position) {
            TrianglePosition.Top,
            TrianglePosition.Bottom -> Pair(actualWidth, actualHeight)
            TrianglePosition.Right,
            TrianglePosition.Left -> Pair(actualHeight, actualWidth)
        }
        val smoothing = config.smoothing

        // The triangle is built pointing up (Top/Bottom) or left (Right/Left) and rotated afterwards.
        val halfWidth = actualWidth / 2
        when (config.position) {
            TrianglePosition.Top,
            TrianglePosition.Bottom -> {
                // The left slope runs from (0, height) up to the apex (halfWidth, 0); with
                // smoothing 0 the control points land on the endpoints, so the edge is straight.
                triangle.addCubicLine(
                    Offset(0f, actualHeight),
                    Offset(halfWidth, 0f),
                    ControlPoint(smoothing, 0f),
                    ControlPoint(1 - smoothing, 1f),
                    true,
                )
                // The right slope runs down from the apex to (width, height), mirroring the first
                // curve.
                triangle.addCubicLine(
                    Offset(halfWidth, 0f),
                    Offset(actualWidth, actualHeight),
                    ControlPoint(smoothing, 1f),
                    ControlPoint(1 - smoothing, 0f),
                    false,
                )
            }
            TrianglePosition.Right,
            TrianglePosition.Left -> {
                // These are the same two slopes turned sideways: the apex is (0, halfWidth),
                // pointing left, and the base lies on x = height.
                triangle.addCubicLine(
                    Offset(actualHeight, actualWidth),
                    Offset(0f, halfWidth),
                    ControlPoint(1f, smoothing),
                    ControlPoint(0f, 1 - smoothing),
                    true,
                )
                triangle.addCubicLine(
                    Offset(0f, halfWidth),
                    Offset(actualHeight, 0f),
                    ControlPoint(0f, smoothing),
                    ControlPoint(1f, 1 - smoothing),
                    false,
                )
            }
        }

        val trianglePath = triangle.asAndroidPath()
        // trianglePath is the Android path behind triangle, so closing it adds the base edge and
        // the later transform changes triangle itself.
        trianglePath.close()
        val rotation = when (config.position) {
            TrianglePosition.Top, TrianglePosition.Left -> 0f
            TrianglePosition.Bottom, TrianglePosition.Right -> 180f
        }

        // Pivoting at the box centre makes a 180° turn map the box onto itself, so the apex flips
        // to point down or right while the triangle stays at the origin.
        val matrix = Matrix().apply { setRotate(rotation, basePath1 / 2, basePath2 / 2) }
        trianglePath.transform(matrix)

        val position = config.position
        val offset = when (val triangleOffset = config.offset) {
            is TriangleOffset.Relative -> {
                val triangleSize = Size(actualWidth, actualHeight)
                val radius = with(density) { cornerRadius.toPx() }
                val bias = triangleOffset.bias
                // Deflating by height plus corner radius keeps the triangle off the rounded
                // corners. For example, with Top, a 100x50 size, height 8, width 20 and radius 4,
                // the rect spans 12..88, and bias 0.5 gives x = (76 - 20) * 0.5 + 12 = 40, which
                // centres the triangle at 50.
                val rect = size.toRect().deflate(triangleSize.height + radius)
                when (position) {
                    TrianglePosition.Top,
                    TrianglePosition.Bottom -> Offset(
                        (rect.width - triangleSize.width) * bias + rect.left,
                        if (position == TrianglePosition.Top) 0f else size.height - triangleSize.height,
                    )
                    TrianglePosition.Right,
                    TrianglePosition.Left -> Offset(
                        if (position == TrianglePosition.Left) 0f else size.width - triangleSize.height,
                        (rect.height - triangleSize.width) * bias + rect.top,
                    )
                }
            }
            is TriangleOffset.Absolute -> {
                val triangleSize = Size(actualWidth, actualHeight)
                val radius = with(density) { cornerRadius.toPx() }
                var offsetPx = with(density) { triangleOffset.offset.toPx() }
                val direction = triangleOffset.direction
                val rect = size.toRect().deflate(triangleSize.height + radius)
                if (direction != Direction.Start) {
                    val sideLength =
                        if (position == TrianglePosition.Top || position == TrianglePosition.Bottom) rect.width else rect.height
                    // For End the distance is counted from the far end: with side 76, width 20 and
                    // offset 10, offsetPx is 46, so after adding rect.left 12 the triangle ends at
                    // 78, 10px before 88.
                    offsetPx = sideLength - triangleSize.width - offsetPx
                }
                when (position) {
                    TrianglePosition.Top,
                    TrianglePosition.Bottom -> Offset(
                        (offsetPx + rect.left).coerceAtMost(rect.right - triangleSize.width),
                        if (position == TrianglePosition.Top) 0f else size.height - triangleSize.height,
                    )
                    TrianglePosition.Right,
                    TrianglePosition.Left -> Offset(
                        if (position == TrianglePosition.Left) 0f else size.width - triangleSize.height,
                        (offsetPx + rect.top).coerceAtMost(rect.bottom - triangleSize.width),
                    )
                }
            }
        }
        // addPath copies the triangle in, shifted by offset, joining both pieces into one generic
        // outline.
        bodyPath.addPath(triangle, offset)
        bodyPath.close()
        return Outline.Generic(bodyPath)
    }
}
