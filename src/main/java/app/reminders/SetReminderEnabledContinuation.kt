/*
 * Turns one reminder on or off inside a state transaction by calling processAction with the chosen
 * enabled flag and canceled set to true, whereas the bulk mapping step passes false.
 */
package app.reminders

import app.mvi.StateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

internal class SetReminderEnabledContinuation(
    private val viewModel: ReminderManagerViewModel,
    private val reminder: StrategyItem,
    private val enabled: Boolean,
): suspend (StateViewModel.Transaction, CoroutineScope) -> Unit {
    override suspend fun invoke(
        state: StateViewModel.Transaction,
        tx: CoroutineScope,
    ) {
        viewModel.processAction(
            state = state,
            reminder = reminder,
            checked = enabled,
            canceled = true,
        )
    }
}
