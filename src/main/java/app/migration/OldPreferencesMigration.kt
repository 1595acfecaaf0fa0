package app.migration

import androidx.core.content.edit
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

/** The old preferences file that [OldPreferencesMigration] reads. */
typealias OldPreferencesMigrationHelper = datastore.PreferencesDataStore

/**
 * Copies the values of [keys] from the old preferences file into the store, where the store has
 * no value for them yet, then removes them from the old file.
 */
class OldPreferencesMigration(
    private val helper: OldPreferencesMigrationHelper,
    private val keys: List<Preferences.Key<Any>>,
) : DataMigration<Preferences> {

    override suspend fun shouldMigrate(currentData: Preferences): Boolean =
        keys.any { helper.preferences.contains(it.name) }

    override suspend fun migrate(currentData: Preferences): Preferences {
        val old = helper.preferences.all
        val preferences = currentData.toMutablePreferences()
        keys.forEach { key ->
            val value = old[key.name]
            if (value != null && !preferences.contains(key)) {
                preferences[key] = value
            }
        }
        return preferences.toPreferences()
    }

    override suspend fun cleanUp() {
        helper.preferences.edit {
            keys.forEach { remove(it.name) }
        }
    }
}
