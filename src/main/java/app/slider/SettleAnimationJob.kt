package app.slider

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.tween
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

// Animates from the current offset to the given item and feeds each step to the scrollable state as a raw delta.
internal suspend fun CoroutineScope.settleAnimationJob(
    state: WheelPickerState<*>,
    index: Int
) {
    val targetOffset = state.itemSpacingPx * index
    val distance = state.getOffsetPx() - targetOffset
    // Duration is 200 ms per half item spacing travelled, e.g. spacing 100 px and distance 150 px
    // give 150 / 50 * 200 = 600 ms.
    val duration = (abs(distance) / (state.itemSpacingPx / 2) * 200).toInt()
    var previousValue = 0f

    AnimationState(initialValue = 0f).animateTo(
        targetValue = distance,
        animationSpec = tween(durationMillis = duration),
    ) {
        // The animated value is cumulative from zero, so only the change since the last frame is
        // dispatched.
        state.scrollableState.dispatchRawDelta(value - previousValue)
        previousValue = value
    }
}
