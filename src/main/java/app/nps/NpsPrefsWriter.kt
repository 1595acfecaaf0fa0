package app.nps

import app.datastore2.writeValue
import app.nps.prefs.NpsPrefsManager

/**
 * Keeps an NpsPrefsManager privately; the class declares no members of its own.
 */
class NpsPrefsWriter(
    private val npsPrefsManager: NpsPrefsManager
) {
    /** Stores the e-mail the user gave, read back by NpsAppNameResolver. */
    suspend operator fun invoke(email: String) = npsPrefsManager.storedAppName.writeValue(email)
}
