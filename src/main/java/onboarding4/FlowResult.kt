package onboarding4

import kotlinx.serialization.Serializable

/**
 * An onboarding flow as loaded: its name (the A/B test it stands for) and its screens in order.
 */
@Serializable
data class FlowResult(
    val flowName: String,
    val data: List<ScreenData>,
) {
    /** The product ids of all screens, each once (the paywalls' products to load). */
    val items: List<String> get() = data.flatMap { it.products.orEmpty() }.distinct()

    fun screenAt(step: Int): ScreenData? = data.getOrNull(step)

    /** A flow with screens runs; an empty one (nothing loaded) does not. */
    fun isEnabled(): Boolean = data.isNotEmpty()
}
