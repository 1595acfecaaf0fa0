package app.nps.prefs

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.datastore2.LocalDateMapper
import app.datastore2.PreferenceAccessor
import app.datastore2.PreferenceFlowHolder
import app.datastore2.SharedPreferencesMigrator
import app.datastore2.createAccessor
import app.datastore2.createPreferenceHolder
import app.datastore2.writeValue
import java.time.LocalDate

/**
 * The NPS survey's counters in the data store: active days, the day last counted, whether the
 * prompt was shown at the current count, how often it was triggered, and the app name it names.
 */
class NpsPrefsManager(context: Context) : SharedPreferencesMigrator(context) {

    val activeDaysCount: PreferenceFlowHolder<Int> by lazy { createPreferenceHolder(dataStore, activeDaysCountKey, 0) }

    val lastActiveDate: PreferenceAccessor<LocalDate> by lazy { createAccessor(dataStore, lastActiveDateKey, LocalDateMapper()) }

    val promptShown: PreferenceFlowHolder<Boolean> by lazy { createPreferenceHolder(dataStore, promptShownKey, false) }

    val promptTriggerCount: PreferenceFlowHolder<Int> by lazy { createPreferenceHolder(dataStore, promptTriggerCountKey, 0) }

    val storedAppName: PreferenceFlowHolder<String> by lazy { createPreferenceHolder(dataStore, storedAppNameKey, "") }

    override fun getSharedPreferencesName(): String = "nps_prefs"

    /** Removes every NPS counter, so each reads its default again. */
    suspend fun deleteLocalNpsData() {
        activeDaysCount.writeValue(null)
        lastActiveDate.writeValue(null)
        promptShown.writeValue(null)
        promptTriggerCount.writeValue(null)
    }

    companion object {
        private val activeDaysCountKey = intPreferencesKey("pref_nps_active_days_count")
        private val lastActiveDateKey = longPreferencesKey("pref_nps_last_active_date")
        private val promptShownKey = booleanPreferencesKey("pref_nps_prompt_shown")
        private val promptTriggerCountKey = intPreferencesKey("pref_nps_prompt_trigger_count")
        private val storedAppNameKey = stringPreferencesKey("pref_nps_app_name")
    }
}
