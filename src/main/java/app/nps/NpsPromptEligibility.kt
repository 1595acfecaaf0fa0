/*
 * Decides whether the NPS prompt may show, using the active-day count and the promptShown flag
 * that NpsReminderScheduler updates.
 */
package app.nps

import app.datastore2.readOrDefault
import app.datastore2.writeValue
import app.nps.prefs.NpsPrefsManager

class NpsPromptEligibility(
    private val prefsManager: NpsPrefsManager
) {

    suspend fun checkEligibility(): Boolean {
        // Eligible once per milestone of active days
        if (prefsManager.activeDaysCount.readOrDefault() in listOf(3, 7, 14, 30))
            if (!prefsManager.promptShown.readOrDefault()) {
                // The flag is set before returning true, so a second call on the same milestone
                // count returns false.
                prefsManager.promptShown.writeValue(true)
                return true
            }
        return false
    }
}
