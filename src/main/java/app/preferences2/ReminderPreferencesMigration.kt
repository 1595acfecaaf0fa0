/*
 * Moves three reminder and intro-flow settings from AppPreferences into a Preferences DataStore,
 * following the same DataMigration sequence. shouldMigrate checks for any remaining old key,
 * migrate copies the present values over the current data, and cleanUp deletes the old keys once
 * the migrated data has been saved.
 */
package app.preferences2

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import app.preferences.AppPreferences

class ReminderPreferencesMigration(
    private val appPreferences: AppPreferences,
) : DataMigration<Preferences> {

    // region keys

    private val brideLixReminderDate = intPreferencesKey("pref_first_workout_reminder_date")
    private val shouldSendBrideLixReminder = booleanPreferencesKey("pref_should_send_first_workout_reminder")
    private val shouldShowObdeRel = booleanPreferencesKey("pref_should_show_intro_flow")

    /**
     * This list controls both the check in needsMigration and the removals in cleanUp, so it has
     * to stay in step with the keys copied in migrateEntry.
     */
    private val keys = listOf(
        brideLixReminderDate,
        shouldSendBrideLixReminder,
        shouldShowObdeRel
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
        // Old values override current ones. Keys whose old value is null keep whatever currentData
        // already holds.
        val preferences = currentData.toMutablePreferences()
        appPreferences.getValueOnce(brideLixReminderDate)?.let {
            preferences[brideLixReminderDate] = it
        }
        appPreferences.getValueOnce(shouldSendBrideLixReminder)?.let {
            preferences[shouldSendBrideLixReminder] = it
        }
        appPreferences.getValueOnce(shouldShowObdeRel)?.let {
            preferences[shouldShowObdeRel] = it
        }

        return preferences.toPreferences()
    }

    /**
     * Returns true as soon as any key reads non-null.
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
