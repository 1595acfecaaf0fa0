/*
 * Builds a composable modifier that paints a moving diagonal gradient band under the content for
 * one animation period, then stops it. invoke remembers a four-stop colour list, runs an infinite
 * -2 to 2 animation and launches ResetFlagAfterDelay on a remembered flag. ShimmerDraw reads both
 * states on every draw.
 */
package app.calendar

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class ShimmerModifier(
    private val durationMillis: Int,
    private val startColorValue: Color,
    private val endColorValue: Color
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(receiver: Modifier): Modifier {
        // remember has no keys, so new colours passed at the same call site keep the first list.
        val shimmerColors = remember {
            listOf(
                startColorValue,
                endColorValue,
                endColorValue,
                startColorValue
            )
        }
        val transition = rememberInfiniteTransition(label = "")
        // Restarts each period, so with a 100 px width the band's left edge sweeps from -200 to
        // 200 and is off-screen at both ends.
        val translateAnim = transition.animateFloat(
            initialValue = -2f,
            targetValue = 2f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = durationMillis)
            ),
            label = "shimmer"
        )
        // Starts true, and once the effect's delay ends it turns false and the band is parked at
        // twice the width.
        val isShimmering = remember { mutableStateOf(true) }

        LaunchedEffect(Unit) {
            ResetFlagAfterDelay(durationMillis, isShimmering).invoke(this)
        }

        return receiver.then(
            Modifier.drawWithContent(
                ShimmerDraw(
                    isShimmering,
                    shimmerColors,
                    translateAnim
                )
            )
        )
    }
}

/**
 * ScreenLambda case 9 (the shimmer's drawing): the gradient band starts at progress × width while
 * [animate] holds, else at 2 × width (past the right edge); then the content is drawn over it.
 */
private class ShimmerDraw(
    private val animate: MutableState<Boolean>,
    private val colors: List<Color>,
    private val animatedProgress: State<Float>
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height
        // Stopped at width 100, the gradient runs from 200 to 300; the colours start and end with
        // startColorValue and clamp extends edge colours, so the whole rect shows startColorValue.
        val start = (if (animate.value) animatedProgress.value else 2.0f) * width
        drawScope.drawRect(Brush.linearGradient(colors, Offset(start, 0.0f), Offset(start + width, height)))
        // Drawn after the rect so the content sits on top.
        drawScope.drawContent()
    }
}
