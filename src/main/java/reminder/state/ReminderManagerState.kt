/*
 * Immutable reminder screen state that reducers replace through copy.
 */
package reminder.state

import app.mvi.StateSignal
import app.reminders.StrategyItem

data class ReminderManagerState(
    val items: List<StrategyItem>,
    val isAllDisabledInSystem: Boolean,
    val isAnyEnabled: Boolean,
    val currentReminderItem: StrategyItem?,
) : StateSignal {
    companion object {
        /**
         * Initial value with no items, no selection, and both flags false.
         */
        val EMPTY =
            ReminderManagerState(
                items = emptyList(),
                isAllDisabledInSystem = false,
                isAnyEnabled = false,
                currentReminderItem = null,
            )
    }
}
