/*
 * Reports the trial as expired when no event date is stored or at least one day has passed since
 * it.
 */
package web

import app.datastore2.loadValue
import app.preferences.AppPreferences
import java.time.LocalDateTime

class TrialExpiryChecker(private val preferences: AppPreferences) {
    suspend fun isTrialExpired(): Boolean {
        val eventDate = preferences.mainScreenSectionEventDate.loadValue() ?: return true
        return eventDate.plusDays(1) <= LocalDateTime.now()
    }
}
