package app.nps

import app.datastore2.writeValue
import app.nps.prefs.NpsPrefsManager

/**
 * Keeps an NpsPrefsManager privately; it clears the NPS counters stored on the device.
 */
class NpsPrefsHolder(
    private val npsPrefsManager: NpsPrefsManager
) {
    /** Removes every NPS counter, so each reads its default again. */
    suspend fun deleteLocalNpsData() {
        npsPrefsManager.activeDaysCount.writeValue(null)
        npsPrefsManager.lastActiveDate.writeValue(null)
        npsPrefsManager.promptShown.writeValue(null)
        npsPrefsManager.promptTriggerCount.writeValue(null)
    }
}
