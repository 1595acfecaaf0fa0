package calrator

import app.datastore2.LocalDateMapper
import app.datastore2.SharedPreferencesMigrator
import app.datastore2.StoreProvider
import app.datastore2.createAccessor
import e2.i_2

class QuizPreferences(
    dataStoreProvider: StoreProvider,
) : SharedPreferencesMigrator(dataStoreProvider) {
    /**
     * The sharedPreferencesName override returns this same value, so the two names always agree.
     */
    val preferencesName = "quizzes_preferences"
    override val sharedPreferencesName: String
        get() = preferencesName

    /**
     * The key lives in the companion object, so it already exists when this property is set up
     * during construction.
     */
    val dataStore2 = dataStore.createAccessor(
        lastUpdateDateKey,
        LocalDateMapper()
    )

    companion object {
        val lastUpdateDateKey = i_2.c("prefs_last_quiz_update_date")
    }
}
