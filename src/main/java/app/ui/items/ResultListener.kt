/*
 * Routes a callback value into view model events. Variant 0 inspects a bottom sheet result by its
 * key, and any other variant sends the value as a toggle state.
 */
package app.ui.items

import dialog.bottomsheet.BottomSheetResult
import app.home2.HomeEvent
import app.home2.HomeViewModel

// Forwards dialog results (variant 0) or a boolean toggle (other variants) to the view model.
class ResultListener(@JvmField val viewModel: HomeViewModel, @JvmField val variant: Int) :
    Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (variant) {
            0 -> {
                val result = value as BottomSheetResult
                val key = result.key
                // Only these two keys send an event; a result with any other key is dropped
                // without notice.
                if (key == "dialog_got_it_result_key") {
                    // The got-it event always carries this fixed three-entry map, whatever the
                    // result contains.
                    val params = mapOf(
                        "popup" to "future_plan",
                        "action" to "got_it",
                        "content_type" to "workout",
                    )
                    viewModel.sendEvent(HomeEvent.SolteBexEvent.OnGotItClick(params))
                } else if (key == "dialog_marketing_banner_result_key") {
                    viewModel.sendEvent(HomeEvent.MarketingBannerClick(result.buttonClick))
                }
            }

            else -> {
                // A non-Boolean value throws ClassCastException here.
                val checked = value as Boolean
                viewModel.sendEvent(HomeEvent.ToggleEvent.OnToggled(checked))
            }
        }
    }
}
