/*
 * Event asking to set one strategy item's enabled flag to the given value.
 */
package reminder.state

import app.reminders.StrategyItem

data class OnEnableChangeClick(val item: StrategyItem, val enabled: Boolean) : ReminderEvent
