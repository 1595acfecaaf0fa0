/*
 * Draws 38sp text whose brush is rebuilt from a float animation that sweeps between 0 and 1 over
 * 1000 ms after a delay. Each finished sweep flips the target, switches a colour index between 1
 * and 2, and calls onAnimationFinished, so the text keeps sweeping back and forth. The index also
 * selects which delay the next sweep uses.
 */
package shimmer2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

// Gradient colors; the second list holds the same colors in reverse order
val shimmerColors: List<Color> =
    listOf(Color(4293914610L), Color.White, Color.Transparent)
val shimmerColorsAlt: List<Color> =
    listOf(Color.Transparent, Color.White, Color(4293914610L))

@Composable
fun shimmeringText(
    text: String,
    initialDelay: Int,
    alternateDelay: Int,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    onAnimationFinished: () -> Unit,
) {
    val colorIndex = remember { mutableIntStateOf(1) }
    val completedOnce = remember { mutableStateOf(false) }
    // Index 1 uses alternateDelay and index 2 uses initialDelay, so the first sweep towards 1
    // waits alternateDelay.
    val delay = if (colorIndex.intValue == 1) alternateDelay else initialDelay

    val animationSpec =
        TweenSpec<Float>(
            durationMillis = 1000,
            delay = delay,
            easing = LinearEasing,
        )

    // Runs once after first composition and sets the target to 1, so the first sweep starts from
    // 0.
    LaunchedEffect(Unit) { completedOnce.value = true }
    val animationState =
        animateFloatAsState(
            targetValue = if (completedOnce.value) 1.0f else 0.0f,
            animationSpec = animationSpec,
            label = "shimmering_text_animation",
            finishedListener = {
                colorIndex.intValue = if (colorIndex.intValue == 1) 2 else 1
                completedOnce.value = !completedOnce.value
                onAnimationFinished()
            },
        )
    val animationValue = animationState.value
    // Rebuilt when the animated value or the colour index changes, so each frame gets a new brush.
    val brush = remember(animationValue, colorIndex.intValue) { ShimmerTextBrush(colorIndex, animationState) }

    Text(
        text = text,
        modifier = modifier,
        fontSize = 38.sp,
        style = style.copy(brush = brush),
    )
}
