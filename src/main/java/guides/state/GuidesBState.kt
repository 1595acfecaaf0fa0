/*
 * Holds the guides screen's immutable state: priced guide products, a loading flag and an optional
 * error. The screen starts from initial, which is empty and loading. Each product is keyed by a
 * GuideCategory, and each category lists the internal guide keys it covers.
 */
package guides.state

import app.mvi.StateSignal
import errors.ErrorState
import options.KeyedOption

/**
 * UI state of the guides screen.
 */
internal data class GuidesBState(
    val guides: List<GuideProduct>,
    val loading: Boolean,
    val error: ErrorState? = null
) : StateSignal {
    data class GuideProduct(
        val id: GuideCategory,
        val titleRes: Int,
        val priceText: String,
        val crossedPriceText: String,
        val coverImgRes: Int,
        val isSelected: Boolean,
        val discountPercent: Int
    )
    enum class GuideCategory(
        override val key: String,
        val internalGuideKeys: List<String>
    ) : KeyedOption {
        /**
         * Bundle covers two guide keys, and one of them is also HealthyEating's, so a key can
         * belong to more than one category.
         */
        Bundle("bundle", listOf("guide_cardio", "guide_nutrition")),
        HealthyEating("healthy_eating", listOf("guide_nutrition")),
        HealthySleep("healthy_sleep", listOf("guide_sleeping"))
    }

    companion object {
        val initial: GuidesBState =
            GuidesBState(
                guides = emptyList(),
                loading = true
            )
    }
}
