package obderel

import app.datastore.ObdeRelMigration
import app.preferences.booleanKey
import app.preferences.stringKey
import app.datastore2.DateTimeMapper
import app.datastore2.PreferenceFlowHolder
import app.datastore2.SharedPreferencesMigrator
import app.datastore2.StoreProvider
import app.settings.createAccessor
import app.settings.createPreferenceHolder

/**
 * Intro-flow settings held in the data store, filled from the shared-preferences file named by
 * getSharedPreferencesName.
 */
class ObdeRelPreferences(
    dataStoreProvider: StoreProvider,
    private val obdeRelMigration: ObdeRelMigration
) : SharedPreferencesMigrator(dataStoreProvider) {
    private val fileName = "intro_flow_prefs"

    /**
     * Kept under a string key, with DateTimeMapper converting the stored text.
     */
    val brideLixReminderDate = createAccessor(dataStore, brideLixReminderDateKey, valueMapper = DateTimeMapper())
    val shouldSendBrideLixReminder: PreferenceFlowHolder<Boolean> = createPreferenceHolder(dataStore, shouldSendBrideLixReminderKey, default = false)
    val shouldShowObdeRel: PreferenceFlowHolder<Boolean> = createPreferenceHolder(dataStore, shouldShowObdeRelKey, false)

    override fun getSharedPreferencesName(): String {
        return fileName
    }

    /**
     * obdeRelMigration is added after every migration the base class supplies.
     */
    override fun getMigrations(): List<ObdeRelMigration> {
        return super.getMigrations() + obdeRelMigration
    }

    companion object {
        /**
         * These key names are stored on disk, so renaming one leaves existing values under the old
         * name unread.
         */
        private val shouldShowObdeRelKey = booleanKey("pref_should_show_intro_flow")
        private val brideLixReminderDateKey = stringKey("pref_first_workout_reminder_date")
        private val shouldSendBrideLixReminderKey = booleanKey("pref_should_send_first_workout_reminder")
    }
}
