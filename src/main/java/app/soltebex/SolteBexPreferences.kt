package app.soltebex

import app.datastore2.LocalDateMapper
import app.datastore2.SharedPreferencesMigrator
import app.datastore2.StoreProvider
import app.datastore2.getObjectPreference
import app.datastore2.getPreference
import e2.i_2

/**
 * Stored dates are read and written through LocalDateMapper, so callers get date objects rather
 * than the raw stored form.
 */
class SolteBexPreferences(
    dataStoreProvider: StoreProvider
) : SharedPreferencesMigrator(dataStoreProvider) {

    override val sharedPreferencesName: String = "personal_plan_preferences"

    val futurePreference = dataStore.getObjectPreference(
        key = planSwipeFutureKey,
        mapper = LocalDateMapper()
    )

    val historyPreference = dataStore.getObjectPreference(
        key = planSwipeHistoryKey,
        mapper = LocalDateMapper()
    )

    val videoTutorialAccepted = dataStore.getPreference(videoTutorialAcceptedKey)

    companion object {
        // Persisted values are saved under these key strings; renaming one strands whatever was
        // stored under the old name.
        private val planSwipeFutureKey = i_2.c("pref_plan_swipe_future")
        private val planSwipeHistoryKey = i_2.c("pref_plan_swipe_history")
        private val videoTutorialAcceptedKey = i_2.a("pref_video_tutorial_accepted")
    }

}
