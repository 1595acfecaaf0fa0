/*
 * Suspends the caller until the run completes, so work placed after the call starts only once
 * progress has reached 1.
 */
package ui.onboarding3

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

/**
 * Animates [progress] from 0 to 1 over two seconds
 */
suspend fun ProgressAnimationEffect(progress: MutableState<Float>) {
    // Each frame's value is copied into the state, and the velocity argument is ignored.
    animate(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 2_000,
            easing = LinearEasing,
        ),
    ) { value, _ -> progress.value = value }
}
