/*
 * Counts active days by adding one to the stored count at most once per LocalDate.now() date,
 * using the last completed date as the guard.
 */
package app.workouts3

import app.datastore2.loadValue
import app.datastore2.writeValue
import app.workouts2.WorkoutPreferences
import java.time.LocalDate

class DailyWorkoutCounter(
    private val workoutsPreferences: WorkoutPreferences,
) {
    suspend fun incrementDailyCount() {
        val lastDate = workoutsPreferences.lastCompletedDatePref.loadValue()
        val today = LocalDate.now()
        if (lastDate == today) return
        workoutsPreferences.activeDaysPref.writeValue(
            (workoutsPreferences.activeDaysPref.loadValue() ?: 0) + 1,
        )
        workoutsPreferences.lastCompletedDatePref.writeValue(today)
    }
}
