package app.dialog

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the loader scale up.
 * Scales the loader to 100% using a tween animation with 200ms duration.
 * Uses a custom cubic bezier easing curve.
 */
internal suspend fun CoroutineScope.animateScaleUp(loaderAnimation: LoaderAnimation) {
    // Uses the same easing as animateOffsetDown and ends at 1, the initial scale, so each cycle
    // returns to full size.
    loaderAnimation.scale.animateTo(targetValue = 1f, animationSpec = tween(
        durationMillis = 200,
        delayMillis = 0,
        easing = CubicBezierEasing(0f, 0.6f, 0.4f, 1f)
    ))
}
