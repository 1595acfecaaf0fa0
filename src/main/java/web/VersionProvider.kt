/*
 * Reads the first recorded version name from the non-cleared preferences and converts it to a
 * version code.
 */
package web

import app.datastore2.loadValue
import app.datastore2.writeValue
import app.preferences.YogaNonClearedPreferences
import app.ui6.parseVersionCode

class VersionProvider(private val nonClearedPreferences: YogaNonClearedPreferences) {
    suspend fun fetchVersionCode(): Int {
        val firstVersion = nonClearedPreferences.firstVersion.loadValue() ?: run {
            val versionName = "10.42.0"
            // Storing the default means later calls read this saved name instead of reaching this
            // branch again.
            nonClearedPreferences.firstVersion.writeValue(versionName)
            versionName
        }
        return firstVersion.parseVersionCode()
    }
}
