package app.dialog

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the loader offset to 10 using a tween animation with 200ms duration.
 */
internal suspend fun CoroutineScope.animateOffsetUp(loaderAnimation: LoaderAnimation) {
    // LoaderAnimation launches this alongside animateScaleDown, so both 200 ms phases start and
    // end together.
    loaderAnimation.offset.animateTo(targetValue = 10f, animationSpec = tween(
        durationMillis = 200,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    ))
}
