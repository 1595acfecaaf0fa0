/*
 * A transaction step that only reloads the reminder items into the state of the given transaction
 * and makes no other change.
 */
package app.reminders

import app.mvi.StateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

internal class ScheduleStateContinuation(
    private val viewModel: ReminderManagerViewModel,
): suspend (StateViewModel.Transaction, CoroutineScope) -> Unit {
    override suspend fun invoke(
        state: StateViewModel.Transaction,
        tx: CoroutineScope,
    ) {
        viewModel.loadItems(state)
    }
}
