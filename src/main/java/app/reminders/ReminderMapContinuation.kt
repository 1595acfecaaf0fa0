/*
 * Runs inside a state transaction. Each strategy is converted to an item and passed to
 * processAction with the shared enabled flag and canceled set to false; then the items are
 * reloaded from the updated state.
 */
package app.reminders

import app.mvi.StateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

internal class ReminderMapContinuation(
    private val viewModel: ReminderManagerViewModel,
    private val isEnabled: Boolean,
): suspend (StateViewModel.Transaction, CoroutineScope) -> Unit {
    override suspend fun invoke(
        state: StateViewModel.Transaction,
        tx: CoroutineScope,
    ) {
        viewModel.strategies
            .map { viewModel.toItem(it) }
            .forEach { viewModel.processAction(state, it, isEnabled, false) }

        viewModel.loadItems(state)
    }
}
