package app.onboarding8

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Slides [offset] to [target] over 500 ms (offsetAnimation's slide), suspending until it ends.
 */
internal suspend fun animateOffset(offset: Animatable<Float, AnimationVector1D>, target: Float) {
    offset.animateTo(targetValue = target, animationSpec = tween(durationMillis = 500))
}
