package app.dialog

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the loader scale down.
 * Scales down the loader to 90% size using a tween animation with 200ms duration.
 */
internal suspend fun CoroutineScope.animateScaleDown(loaderAnimation: LoaderAnimation) {
    // Uses the same 200 ms and easing as animateOffsetUp, so scale and offset finish together when
    // launched side by side.
    loaderAnimation.scale.animateTo(targetValue = 0.9f, animationSpec = tween(
        durationMillis = 200,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    ))
}
