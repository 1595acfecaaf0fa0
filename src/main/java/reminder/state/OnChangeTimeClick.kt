/*
 * Reminder event carrying the newly picked time of day.
 */
package reminder.state

import java.time.LocalTime

data class OnChangeTimeClick(val time: LocalTime) : ReminderEvent
