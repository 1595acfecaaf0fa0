package app.prefs2

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

object PreferenceMigration : DataMigration<Preferences> {

    /**
     * Relies on c having found that the value is not a Long; a stored Long would make the Int cast
     * below throw.
     */
    override suspend fun migrate(currentData: Preferences): Preferences {
        val clientIdKey = RetenoPreferences.clientIdKey
        // Read the value under its legacy Integer type; if present, store it again as Long
        val clientId = currentData[intPreferencesKey(clientIdKey.name)] as Int?
        val mutablePreferences = currentData.toMutablePreferences()
        if (clientId != null) {
            mutablePreferences[clientIdKey] = clientId.toLong()
        }
        return mutablePreferences
    }

    /**
     * Nothing to clean up after migrating.
     */
    override suspend fun cleanUp() {
    }

    // Migration is needed when the stored value cannot be read as Long
    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        // A missing value casts to null without failing, so an absent key needs no migration.
        val clientId = runCatching {
            currentData[RetenoPreferences.clientIdKey] as Long?
        }
        return clientId.isFailure
    }
}
