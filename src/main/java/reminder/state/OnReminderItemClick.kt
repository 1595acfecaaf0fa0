/*
 * Event carrying the strategy item that was chosen.
 */
package reminder.state

import app.reminders.StrategyItem

data class OnReminderItemClick(val chosenReminderItem: StrategyItem) : ReminderEvent
