/*
 * Waits three seconds, then animates a float from 0 to targetProgress and writes every frame into
 * the shared progressState. Duration scales with the clamped target, so 0.5 runs 1750 ms and
 * anything at or above 1 runs 3500 ms.
 */
package app.stats

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProgressAnimationCoroutine(
	private val targetProgress: Float,
	private val progressState: MutableState<Float>,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// Animation length scales with the clamped target progress.
		val animationSpec = tween<Float>(
			durationMillis = (3500L * targetProgress.coerceIn(0f, 1f) + 0L).toInt(),
			easing = FastOutSlowInEasing,
		)
		// The fixed pause runs before the animation starts, so readers of progressState see its
		// prior value for these three seconds.
		delay(3000L)
		// The unclamped targetProgress is the end value, so a target above 1 still animates past 1
		// over 3500 ms.
		animate(
			initialValue = 0f,
			targetValue = targetProgress,
			animationSpec = animationSpec,
		) { value, _ ->
			progressState.value = value
		}
	}
}
