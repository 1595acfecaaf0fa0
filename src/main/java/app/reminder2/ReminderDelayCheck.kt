/*
 * Returns true while the stored whatsNewVersion is below 4; a stored 3 gives true and 4 gives
 * false.
 */
package app.reminder2

import app.preferences.AppPreferences
import app.datastore2.readOrDefault

class ReminderDelayCheck(
    val prefsManager: AppPreferences
) {
    suspend fun shouldShowAfterDelay(): Boolean {
        val currentVersionCode = 4
        val savedVersionCode = prefsManager.whatsNewVersion.readOrDefault()
        return currentVersionCode > savedVersionCode
    }
}
