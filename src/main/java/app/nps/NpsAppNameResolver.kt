/*
 * Reads the stored app name once and falls back to defaultValue when the stored value is empty.
 */
package app.nps

import app.datastore2.readOrDefault
import app.nps.prefs.NpsPrefsManager

class NpsAppNameResolver(
    private val npsPrefsManager: NpsPrefsManager
) {

    suspend fun resolveOrDefault(defaultValue: String): String =
        npsPrefsManager.storedAppName.readOrDefault().takeIf { it.isNotEmpty() } ?: defaultValue
}
