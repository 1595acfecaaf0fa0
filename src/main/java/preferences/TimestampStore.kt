/*
 * Saves a nullable reminder date and a send flag as two separate suspending preference writes, the
 * date first.
 */
package preferences

import app.datastore2.writeValue
import obderel.ObdeRelPreferences
import java.time.LocalDateTime

class TimestampStore(
    val preferences: ObdeRelPreferences
) {
    suspend fun saveTimestamp(
        timestamp: LocalDateTime?,
        shouldSend: Boolean
    ) {
        preferences.brideLixReminderDate.writeValue(timestamp)
        preferences.shouldSendBrideLixReminder.writeValue(shouldSend)
    }
}
