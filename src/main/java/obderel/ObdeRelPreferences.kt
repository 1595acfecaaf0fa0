/*
 * Stores a yes/no flag for showing an intro flow, a flag for sending a reminder, and a reminder
 * date, all in a DataStore preferences store. The class plugs into SharedPreferencesMigrator by
 * naming the legacy SharedPreferences file and adding one more migration after the base ones. Each
 * public accessor is built once, when the object is constructed, from the inherited dataStore and
 * a key defined in the companion object.
 */
package obderel

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.preferences2.ReminderPreferencesMigration
import app.datastore2.DateTimeMapper
import app.datastore2.PreferenceFlowHolder
import app.datastore2.SharedPreferencesMigrator
import app.datastore2.StoreProvider
import app.datastore2.createAccessor
import app.datastore2.createPreferenceHolder

class ObdeRelPreferences(
    dataStoreProvider: StoreProvider,
    private val obdeRelMigration: ReminderPreferencesMigration
) : SharedPreferencesMigrator(dataStoreProvider) {
    /**
     * Returned by getSharedPreferencesName, so this names the legacy file that the base migrator
     * reads from.
     */
    private val fileName = "intro_flow_prefs"

    /**
     * The key holds a string, so DateTimeMapper converts between the stored text and a date-time
     * value on each read and write.
     */
    val brideLixReminderDate = createAccessor(dataStore, brideLixReminderDateKey, mapper = DateTimeMapper())
    /**
     * Reads give false until a value has been written.
     */
    val shouldSendBrideLixReminder: PreferenceFlowHolder<Boolean> = createPreferenceHolder(dataStore, shouldSendBrideLixReminderKey, default = false)
    val shouldShowObdeRel: PreferenceFlowHolder<Boolean> = createPreferenceHolder(dataStore, shouldShowObdeRelKey, false)

    override fun getSharedPreferencesName(): String {
        return fileName
    }

    /**
     * obdeRelMigration is added after every migration the base class supplies.
     */
    override fun getMigrations(): List<DataMigration<Preferences>> {
        return super.getMigrations() + obdeRelMigration
    }

    companion object {
        /**
         * These strings are the stored entry names, so renaming one would leave values saved under
         * the old name unread.
         */
        private val shouldShowObdeRelKey = booleanPreferencesKey("pref_should_show_intro_flow")
        private val brideLixReminderDateKey = stringPreferencesKey("pref_first_workout_reminder_date")
        private val shouldSendBrideLixReminderKey = booleanPreferencesKey("pref_should_send_first_workout_reminder")
    }
}
