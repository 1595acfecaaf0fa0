/*
 * Changes the time of the reminder currently selected in the manager state. The selected item must
 * be a Time item; the view model then runs a ReminderTimeContinuation for it and refreshes.
 */
package app.reminders

import app.mvi.StateViewModel
import kotlinx.coroutines.CoroutineScope
import reminder.state.ReminderManagerState
import java.time.LocalTime

internal class ScheduleTimeContinuation(
    private val viewModel: ReminderManagerViewModel,
    private val time: LocalTime,
): suspend (StateViewModel.Transaction, CoroutineScope) -> Unit {
    override suspend fun invoke(
        state: StateViewModel.Transaction,
        tx: CoroutineScope,
    ) {
        val itemWithSelector = (state.currentState() as ReminderManagerState).currentReminderItem
        // A null or non-Time selection fails here with an IllegalStateException that carries the
        // message below.
        check(itemWithSelector is StrategyItem.Time) {
            "selector for $itemWithSelector not implemented"
        }

        val timeItem = (state.currentState() as ReminderManagerState).currentReminderItem ?: return

        check(timeItem is StrategyItem.Time) {
            "updating time for $timeItem not implemented"
        }
        viewModel.performActionThenRefresh(
            state = state,
            item = timeItem,
            action = ReminderTimeContinuation(viewModel, timeItem, time),
        )
    }
}
