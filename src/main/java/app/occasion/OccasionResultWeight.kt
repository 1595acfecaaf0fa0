/*
 * Holds an occasion result with points, defaulting to 1, and month and weight labels, defaulting
 * to empty. Each ResultType carries its raw Lottie animation resource.
 */
package app.occasion

import app.R

/**
 * The weight data for the occasion result screen.
 */
data class OccasionResultWeight(
    val type: ResultType,
    val points: Int = 1,
    val months: List<String> = emptyList(),
    val weights: List<String> = emptyList(),
) {
    enum class ResultType(val lottieRes: Int) {
        Gain(R.raw.anim_result_gain),
        Maintain(R.raw.anim_result_maintain),
        Lose(R.raw.anim_result_lose),
    }

    companion object
}
