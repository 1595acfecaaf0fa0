/*
 * Copies four music and player settings from the older AppPreferences store into a Preferences
 * DataStore, as a DataStore DataMigration. DataStore first calls shouldMigrate, which is true
 * while any listed key still reads non-null from AppPreferences. It then calls migrate to copy
 * each present value into a copy of the current data. Once the result is saved, cleanUp removes
 * the keys from AppPreferences, so later starts skip the migration. The same key objects name and
 * type the value in both stores.
 */
package app.preferences2

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.preferences.AppPreferences

class MusicPreferencesMigration(
    private val appPreferences: AppPreferences,
) : DataMigration<Preferences> {

    // region keys

    private val selectedMusic = intPreferencesKey("pref_selected_music")
    private val musicAlwaysOn = booleanPreferencesKey("pref_music_always_on")
    private val playerTutorialShowed = booleanPreferencesKey("pref_player_tutorial_showed")
    private val latestWorkout = stringPreferencesKey("pref_latest_workout")

    /**
     * Both needsMigration and cleanUp work from this list. A key copied in migrateEntry but left
     * out here would never be removed and would not start a migration by itself.
     */
    private val keys = listOf(
        selectedMusic,
        musicAlwaysOn,
        playerTutorialShowed,
        latestWorkout
    )

    // endregion

    override suspend fun migrate(currentData: Preferences): Preferences {
        return migrateEntry(currentData)
    }

    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        return needsMigration()
    }

    override suspend fun cleanUp() {
        keys.forEach { appPreferences.removeValue(it) }
    }

    suspend fun migrateEntry(currentData: Preferences): Preferences {
        // A stored old value replaces one already in currentData. For example, an old
        // pref_selected_music of 3 and a current value of 5 give 3. A null from getValueOnce
        // leaves the current entry as it was.
        val preferences = currentData.toMutablePreferences()
        appPreferences.getValueOnce(selectedMusic)?.let {
            preferences[selectedMusic] = it
        }
        appPreferences.getValueOnce(musicAlwaysOn)?.let {
            preferences[musicAlwaysOn] = it
        }
        appPreferences.getValueOnce(playerTutorialShowed)?.let {
            preferences[playerTutorialShowed] = it
        }
        appPreferences.getValueOnce(latestWorkout)?.let {
            preferences[latestWorkout] = it
        }

        return preferences.toPreferences()
    }

    /**
     * This ignores the DataStore contents and returns at the first non-null key. It returns false
     * only when all four keys are absent.
     */
    suspend fun needsMigration(): Boolean {
        keys.forEach { key ->
            if (appPreferences.getValueOnce(key) != null) {
                return true
            }
        }
        return false
    }
}
