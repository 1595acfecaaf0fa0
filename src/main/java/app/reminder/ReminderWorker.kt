/*
 * Stores today's date as the promo-shown day, which ReminderNotifier checks to skip further
 * reminders that day.
 */
package app.reminder

import app.coroutine2.DispatchTask
import app.datastore2.writeValue
import app.preferences.AppPreferences
import java.time.LocalDate

class ReminderWorker(private val prefsManager: AppPreferences) : DispatchTask<Unit>() {
    override suspend fun run() {
        prefsManager.promoShowedAtDay.writeValue(LocalDate.now())
    }
}
