/*
 * Reads a float from the Lottie animation state, choosing the property by size: sizes 1 and 2 read
 * progress, and every other size, including negatives, reads value.
 */
package app.stats

import com.airbnb.lottie.compose.LottieAnimationState as LottieProgress

class ProgressValueLambda(private val progressState: LottieProgress, private val size: Int) :
	() -> Float {
	override fun invoke(): Float = when (size) {
		0 -> progressState.value
		1 -> progressState.progress
		2 -> progressState.progress
		3 -> progressState.value
		4 -> progressState.value
		5 -> progressState.value
		6 -> progressState.value
		else -> progressState.value
	}
}
