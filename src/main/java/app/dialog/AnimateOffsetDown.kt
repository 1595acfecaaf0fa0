package app.dialog

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the loader offset to -40 using a tween animation with 300ms duration.
 * Uses a custom cubic bezier easing curve.
 */
internal suspend fun CoroutineScope.animateOffsetDown(loaderAnimation: LoaderAnimation) {
    // This runs 100 ms longer than animateScaleUp, so the scale reaches 1 before the offset
    // reaches -40.
    loaderAnimation.offset.animateTo(targetValue = -40f, animationSpec = tween(
        durationMillis = 300,
        delayMillis = 0,
        easing = CubicBezierEasing(0f, 0.6f, 0.4f, 1f)
    ))
}
