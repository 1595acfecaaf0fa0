package ui.onboarding3

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

/**
 * Animates [progress] from 0 to 1 over two seconds with the loop easing
 */
suspend fun ProgressLoopEffect(progress: MutableState<Float>) {
    // Same timing as ProgressAnimationEffect with a different easing; each call restarts from 0
    // and suspends until done.
    animate(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 2_000,
            easing = ProgressLoopEasing,
        ),
    ) { value, _ -> progress.value = value }
}
