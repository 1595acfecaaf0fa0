/*
 * Exposes typed DataStore accessors for workout counters. The base class receives the
 * SharedPreferences name "workouts_preferences".
 */
package app.workouts2

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import app.datastore2.LocalDateMapper
import app.datastore2.SharedPreferencesMigrator
import app.datastore2.StoreProvider
import app.datastore2.createAccessor

class WorkoutPreferences(dataStoreProvider: StoreProvider) :
    SharedPreferencesMigrator(dataStoreProvider) {

    override fun getSharedPreferencesName(): String = "workouts_preferences"

    val completedCountPref = dataStore.createAccessor(completedCountKey)
    /**
     * The date is kept under a Long key, and LocalDateMapper converts between that Long and the
     * date.
     */
    val lastCompletedDatePref = dataStore.createAccessor(lastCompletedDateKey, LocalDateMapper())
    val activeDaysPref = dataStore.createAccessor(activeDaysKey)

    companion object {
        // These key names are what stored values are found by, so renaming one leaves its saved
        // value unread.
        val completedCountKey = intPreferencesKey("pref_completed_workout_count")
        val lastCompletedDateKey = longPreferencesKey("pref_last_completed_workout_date")
        val activeDaysKey = intPreferencesKey("pref_active_days")
    }
}
