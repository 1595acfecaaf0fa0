/*
 * Renders the category panel as a lazy-list item from the category model, with the debug flag
 * taken from the home state and events sent to the dispatcher through lambdas remembered per
 * dispatcher instance.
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

public class ListEntryItem(
	val state: HomeState,
	val actions: HomeCategoryModel,
	val callbacks: CallbackDispatcher,
) : ComposeSlotTriple {

	@Composable
	public override fun renderThree(scope: LazyItemScope) {
		val debugEnabled = state.showDebugInfo
		// Only select, completed-toggle and collapse are wired here; the panel gets no exit-detail
		// callback, unlike the banner and section items.
		CategorySections.CategoryPanel(
			model = actions,
			onSelect = remember(callbacks) { { callbacks.selectCategory(it) } },
			onCompletedToggle = remember(callbacks) { { category, value -> callbacks.toggleCompleted(category, value) } },
			onDetailCollapse = remember(callbacks) { { category, value -> callbacks.collapseDetail(category, value) } },
			debugEnabled = debugEnabled
		)
	}
}
