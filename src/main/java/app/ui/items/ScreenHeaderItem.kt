/*
 * Renders the full-width plan screen as a lazy-list item from the plan state and the general-flow
 * flag. It routes collect clicks and day changes to the dispatcher, and routes dialog-visibility
 * requests to whatever lambda the retry State holds.
 */
package app.ui.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import functions.ComposeSlotTriple
import app.guides3.CallbackDispatcher
import app.home2.HomeState
import app.mapping3.PlanComposables
import app.ui6.rememberDebouncedAction

public class ScreenHeaderItem(
	val state: HomeState,
	val callbacks: CallbackDispatcher,
	val retryState: State<() -> Unit>,
) : ComposeSlotTriple {

	@Composable
	public override fun renderThree(viewModel: LazyItemScope) {
		// The collect lambda is remembered and then wrapped by rememberDebouncedAction; the dialog
		// lambda reads retryState.value only when invoked, so a newer lambda stored in the State
		// runs without recreating the callback.
		PlanComposables.SolteBexScreen(
			solteBexState = state.solteBex,
			showGeneralMaleFlow = state.showGeneralMaleFlow,
			collectClick = remember(callbacks) { { callbacks.collectPlan() } }.rememberDebouncedAction(),
			changeClick = remember(callbacks) { { day, checked -> callbacks.changePlanDay(day, checked) } },
			setDialogVisibility = remember(retryState) { { retryState.value() } },
			modifier = Modifier.fillMaxWidth(),
		)
	}
}
