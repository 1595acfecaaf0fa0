/*
 * Builds typed accessors over the preferences DataStore that the migrator base class provides from
 * a StoreProvider. Two accessors map LocalDate values to string keys through LocalDateMapper. The
 * third reads a boolean key with no mapper.
 */
package app.soltebex

import app.datastore2.LocalDateMapper
import app.datastore2.SharedPreferencesMigrator
import app.datastore2.StoreProvider
import app.datastore2.createAccessor
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

class SolteBexPreferences(
    dataStoreProvider: StoreProvider
) : SharedPreferencesMigrator(dataStoreProvider) {

    /**
     * Name of the shared preferences file given to the migrator base class.
     */
    override fun getSharedPreferencesName(): String = "personal_plan_preferences"

    /**
     * Each date accessor has its own key, so the future and history values are stored separately.
     */
    val futurePreference = createAccessor(
        dataStore = dataStore,
        key = planSwipeFutureKey,
        mapper = LocalDateMapper()
    )

    val historyPreference = createAccessor(
        dataStore = dataStore,
        key = planSwipeHistoryKey,
        mapper = LocalDateMapper()
    )

    val videoTutorialAccepted = dataStore.createAccessor(videoTutorialAcceptedKey)

    /**
     * Keys are private so that only this class reads or writes them. Renaming a key string would
     * leave values already stored under the old name unread.
     */
    companion object {
        private val planSwipeFutureKey = stringPreferencesKey("pref_plan_swipe_future")
        private val planSwipeHistoryKey = stringPreferencesKey("pref_plan_swipe_history")
        private val videoTutorialAcceptedKey = booleanPreferencesKey("pref_video_tutorial_accepted")
    }

}
