/*
 * Ties one DataStore preference key to a ValueMapper. It reads mapped values from snapshots,
 * removes the key inside edits, and offers a flow of the mapped value.
 */
package app.datastore2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.common.errorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class PreferenceAccessor<T>(
    val dataStore: DataStore<Preferences>,
    val key: Preferences.Key<Any>,
    val mapper: ValueMapper,
) {
    // A value that fails to map is reported and read as null.
    fun readValue(preferences: Preferences): Any? {
        // A missing key returns null without calling the mapper.
        val raw = preferences[key] ?: return null
        return runCatching { mapper.read(raw) }
            .onFailure { errorHandler?.invoke(it) }
            .getOrNull()
    }

    fun remove(mutablePreferences: MutablePreferences) {
        if (mutablePreferences.contains(key)) {
            mutablePreferences.remove(key)
        }
    }

    fun getFlow(): Flow<Any?> {
        val data = dataStore.data
        // distinctUntilChanged drops emissions where another key changed but this mapped value
        // stayed equal.
        return ReadValueFlow(data, this).distinctUntilChanged()
    }
}
