/*
 * Renders a category section as a lazy-list item from the category model. It passes the debug flag
 * and the plan availability from the home state, and routes toggle, collapse, exit-detail and
 * select events to the dispatcher.
 */
package app.ui.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import functions.ComposeSlotTriple
import app.guides3.CallbackDispatcher
import app.home2.HomeCategoryModel
import app.home2.HomeState
import app.ui6.CategorySections

public class SwitchItem(
	val state: HomeState,
	val categories: HomeCategoryModel,
	val callbacks: CallbackDispatcher,
) : ComposeSlotTriple {

	@Composable
	public override fun renderThree(scope: LazyItemScope) {
		val showDebug = state.showDebugInfo
		// Availability is passed to the section as isCallback.
		val availableTypes = state.solteBex.isAvailable
		// All four lambdas are remembered keyed on the dispatcher, so the section receives the
		// same instances until the dispatcher changes.
		CategorySections.CategorySection(
			model = categories,
			onCompletedToggle = remember(callbacks) { { category, value -> callbacks.toggleCompleted(category, value) } },
			onDetailCollapse = remember(callbacks) { { category, value -> callbacks.collapseDetail(category, value) } },
			onExitDetail = remember(callbacks) { { category, value -> callbacks.exitDetail(category, value) } },
			onSelect = remember(callbacks) { { callbacks.selectCategory(it) } },
			debugEnabled = showDebug,
			isCallback = availableTypes,
		)
	}
}
