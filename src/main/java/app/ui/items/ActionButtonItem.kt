/*
 * Renders the course action button, padded 16 dp on each side, as one lazy-list item; saving is
 * allowed only while the plan state reports it is available.
 */
package app.ui.items

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import functions.ComposeSlotTriple
import app.guides3.CallbackDispatcher
import app.home2.HomeState
import app.ui6.SettingsWidgets

public class ActionButtonItem(
	val state: HomeState,
	val callbacks: CallbackDispatcher,
) : ComposeSlotTriple {

	@Composable
	public override fun renderThree(scope: LazyItemScope) {
		// The click lambda is remembered against the dispatcher, so recompositions pass the same
		// instance until the dispatcher changes, and each click calls savePlan.
		SettingsWidgets.CourseActionButton(
			modifier = Modifier.padding(horizontal = 16.dp),
			allowSaving = state.solteBex.isAvailable,
			onClick = remember(callbacks) { { callbacks.savePlan() } },
		)
	}
}
