/*
 * Reads the active-day count that DailyWorkoutCounter increments, and returns 0 when nothing is
 * stored yet.
 */
package app.workouts3

import app.datastore2.loadValue
import app.workouts2.WorkoutPreferences

class WorkoutCountUseCase(
    private val workoutsPreferences: WorkoutPreferences,
) {
    suspend fun getWorkoutCount(): Int {
        val count = workoutsPreferences.activeDaysPref.loadValue() ?: 0
        return count
    }
}
