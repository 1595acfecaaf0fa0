/*
 * Immutable UI state for a promotion screen, implementing StateSignal: separate star and play
 * loading flags, plan texts, an optional item, a cover image and a planning-flow switch.
 */
package app.gallatec

import app.navigation2.ImageData
import app.mvi.StateSignal
import app.plan4.SolteBexItem
import app.ui.strings.UiText

data class BrideLixPromotionState(
    val starLoading: Boolean,
    val playLoading: Boolean,
    val planName: UiText,
    val solteBexItem: SolteBexItem?,
    val title: UiText,
    val subtitle: UiText,
    val planCover: ImageData,
    val isBrideLixPlanningFlowEnabled: Boolean,
) : StateSignal {

    companion object {
        /**
         * Starting state with nothing loading, empty texts, no item and the planning flow off.
         */
        val EMPTY = BrideLixPromotionState(
            starLoading = false,
            playLoading = false,
            planName = UiText.EMPTY,
            solteBexItem = null,
            title = UiText.EMPTY,
            subtitle = UiText.EMPTY,
            planCover = ImageData(""),
            isBrideLixPlanningFlowEnabled = false,
        )
    }
}
