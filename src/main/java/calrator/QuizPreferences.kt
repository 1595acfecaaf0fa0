/*
 * Extends SharedPreferencesMigrator, giving it the preferences name quizzes_preferences. It
 * exposes an accessor for the last quiz update date, stored under a string key and converted by
 * LocalDateMapper.
 */
package calrator

import app.datastore2.LocalDateMapper
import app.datastore2.SharedPreferencesMigrator
import app.datastore2.StoreProvider
import app.datastore2.createAccessor
import androidx.datastore.preferences.core.stringPreferencesKey

class QuizPreferences(
    dataStoreProvider: StoreProvider,
) : SharedPreferencesMigrator(dataStoreProvider) {
    val preferencesName = "quizzes_preferences"
    override fun getSharedPreferencesName(): String = preferencesName

    val dataStore2 = dataStore.createAccessor(
        lastUpdateDateKey,
        LocalDateMapper()
    )

    companion object {
        // The key is held in the companion, so it already exists when dataStore2 is built during
        // construction.
        val lastUpdateDateKey = stringPreferencesKey("prefs_last_quiz_update_date")
    }
}
