/*
 * Renders the category banner as a lazy-list item from the category model, sending each select,
 * completed-toggle, collapse and exit-detail event to the dispatcher. Two display flags come from
 * the home state: the debug flag, and a back-button flag derived from the first plan day.
 */
package app.ui.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import functions.ComposeSlotTriple
import app.guides3.CallbackDispatcher
import app.home2.HomeCategoryModel
import app.home2.HomeState
import app.plan4.SolteBexDayModel
import app.plan4.PlanStatus
import app.ui6.CategorySections

public class ChapterListItem(
	val state: HomeState,
	val actions: HomeCategoryModel,
	val callbacks: CallbackDispatcher,
) : ComposeSlotTriple {

	@Composable
	public override fun renderThree(viewModel: LazyItemScope) {
		// This value feeds debugEnabled on the banner, not an arrow.
		val showLeftArrow = state.showDebugInfo
		// Hidden only when the first plan day is active and not in its default status.
		val firstDay: SolteBexDayModel? = state.solteBex.model?.days?.getOrNull(0)
		// A null plan model, null days or an empty list make getOrNull(0) return null, so the flag
		// is true; an active first day whose status is anything but Default makes it false.
		val showRightArrow = !(firstDay != null && firstDay.details.isActive && firstDay.details.status !is PlanStatus.Default)

		// Each callback is remembered keyed on the dispatcher, so the banner keeps the same
		// lambdas until the dispatcher instance changes.
		CategorySections.CategoryBanner(
			model = actions,
			onSelect = remember(callbacks) { { callbacks.selectCategory(it) } },
			onCompletedToggle = remember(callbacks) { { category, value -> callbacks.toggleCompleted(category, value) } },
			onDetailCollapse = remember(callbacks) { { category, value -> callbacks.collapseDetail(category, value) } },
			onExitDetail = remember(callbacks) { { category, value -> callbacks.exitDetail(category, value) } },
			debugEnabled = showLeftArrow,
			showBackButton = showRightArrow,
		)
	}
}
