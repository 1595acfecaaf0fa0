/*
 * Wraps composable content, or a single Text, in a filled box clipped to TriangleShape, and
 * supplies the cubic helper that TriangleShape uses to draw the triangle's curved sides.
 * TriangleText only forwards its styling to TriangleContainer.
 */
package app.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import kotlin.math.max
import kotlin.math.min

@Composable
fun TriangleContainer(
    modifier: Modifier,
    config: TriangleConfig,
    cornerRadius: Dp,
    color: Color,
    padding: PaddingValues,
    content: @Composable () -> Unit,
) {
    // The extra padding of config.height on every side matches the margin TriangleShape leaves for
    // the triangle, so content stays inside the rounded body whichever side the triangle is on.
    Box(
        modifier = modifier
            .graphicsLayer {
                shape = TriangleShape(cornerRadius, config)
                // With clip on, the rectangular background drawn next is cut to the triangle
                // outline.
                clip = true
            }
            .background(color, RectangleShape)
            .padding(padding)
            .padding(config.height),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

@Composable
fun TriangleText(
    text: String,
    modifier: Modifier = Modifier,
    config: TriangleConfig,
    cornerRadius: Dp,
    color: Color,
    textStyle: TextStyle,
    textColor: Color,
    padding: PaddingValues,
) {
    TriangleContainer(
        modifier = modifier,
        config = config,
        cornerRadius = cornerRadius,
        color = color,
        padding = padding,
    ) {
        Text(
            text = text,
            color = textColor,
            style = textStyle,
        )
    }
}

/**
 * Adds a cubic curve from [start] to [end]. The control points are fractions of the box spanned by
 * both points: x from its left edge, y from its bottom edge.
 */
fun Path.addCubicLine(
    start: Offset,
    end: Offset,
    controlPoint1: ControlPoint,
    controlPoint2: ControlPoint,
    moveToStart: Boolean,
) {
    val bounds = Rect(
        min(start.x, end.x),
        min(start.y, end.y),
        max(start.x, end.x),
        max(start.y, end.y),
    )
    // Later segments skip moveTo and continue from the current point, which keeps the path joined.
    if (moveToStart) {
        moveTo(start.x, start.y)
    }
    // Using 1 - y makes 0 the box's bottom, since screen y grows downward: a box from (0,0) to
    // (10,8) with point (0.5, 1) gives the control point (5, 0).
    cubicTo(
        bounds.width * controlPoint1.x + bounds.left,
        bounds.height * (1 - controlPoint1.y) + bounds.top,
        bounds.width * controlPoint2.x + bounds.left,
        bounds.height * (1 - controlPoint2.y) + bounds.top,
        end.x,
        end.y,
    )
}
