/*
 * Recovers from a corrupted preferences file. PreferencesStoreProvider wraps this function in a
 * ReplaceFileCorruptionHandler, which uses the returned empty preferences in place of the damaged
 * data.
 */
package app.datastore2

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import app.common.errorHandler

internal class CorruptFileHandler(private val fileName: String) :
    (CorruptionException) -> Preferences {
    override fun invoke(it: CorruptionException): Preferences {
        // Nothing is reported when no errorHandler is set, and the corruption is still recovered
        // from.
        errorHandler?.invoke(IllegalStateException(
            "$fileName Data Store file corrupted, replacing with empty preferences", it
        ))
        return emptyPreferences()
    }
}
