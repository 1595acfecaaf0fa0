/*
 * Notification result carrying the chosen time as a LocalTime.
 */
package app.marketing.reminder

import java.time.LocalTime

data class OnTimeChosen(val time: LocalTime) : NotificationResult
