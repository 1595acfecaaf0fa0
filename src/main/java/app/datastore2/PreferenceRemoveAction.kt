/*
 * Removes one accessor's key, as a suspend operation on a MutablePreferences.
 */
package app.datastore2

import androidx.datastore.preferences.core.MutablePreferences

/** Removes the accessor's key. */
internal class PreferenceRemoveAction(private val accessor: PreferenceAccessor<*>) {
    suspend operator fun invoke(mutablePreferences: MutablePreferences) {
        accessor.remove(mutablePreferences)
    }
}
