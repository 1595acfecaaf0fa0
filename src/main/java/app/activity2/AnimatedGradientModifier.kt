/*
 * Animates an element's border. A four-stop linear gradient slides horizontally from one full
 * width left of the element to one full width right of it. Meanwhile the border thickness starts
 * at height and, after index milliseconds, shrinks over one second until the border is dropped
 * from the chain. Size comes from onSizeChanged and feeds both the sweep range and the gradient
 * end point.
 */
package app.activity2

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

// Draws a border whose linear gradient sweeps across the measured width of the element.
fun Modifier.animatedGradient(
    startColor: Color,
    endColor: Color,
    animationSpec: InfiniteRepeatableSpec<Float>,
    index: Int,
    height: Dp,
    shape: Shape
): Modifier = composed {
    // This stays zero until the first layout pass reports a size, so the sweep range starts as 0
    // to 0.
    val boxSize = remember { mutableStateOf(IntSize.Zero) }
    val infiniteTransition = rememberInfiniteTransition("")

    // An x offset: for width 200 it runs from -200 to 200 each animationSpec cycle, carrying the
    // gradient band fully across.
    val gradientAngle by infiniteTransition.animateFloat(
        -boxSize.value.width.toFloat(),
        boxSize.value.width.toFloat(),
        animationSpec = animationSpec,
        label = "gradientAnimation"
    )
    // Ending with startColor makes the band return to the start colour at both ends of its span.
    val colorList = listOf(
        startColor,
        endColor,
        endColor.copy(alpha = 0.8f),
        startColor
    )
    val isVisible = remember { mutableStateOf(true) }
    // With index 300, the border starts shrinking at 300 ms and the tween ends near 1300 ms.
    LaunchedEffect(Unit) {
        delay(index.toLong())
        isVisible.value = false
    }
    val dpSize = remember { mutableStateOf(true) }
    // Holds the border width, which moves from height toward -1.dp over 1000 ms once isVisible
    // flips. The finished listener then sets dpSize false.
    val borderAlpha = animateDpAsState(
        targetValue = if (isVisible.value) height else (-1).dp,
        animationSpec = tween(1000),
        finishedListener = { dpSize.value = false }
    )
    // Once dpSize is false, the receiver is returned without a border, so the gradient is no
    // longer drawn.
    var newModifier = if (dpSize.value) {
        this.border(
            borderAlpha.value,
            Brush.linearGradient(
                colors = colorList,
                start = Offset(gradientAngle, 0f),
                end = Offset(gradientAngle + boxSize.value.width, boxSize.value.height.toFloat())
            ),
            shape,
        )
    } else {
        this
    }
    // Applied in both branches, so size tracking continues after the border is removed.
    newModifier = newModifier.onSizeChanged {
        boxSize.value = it
    }
    newModifier
}
