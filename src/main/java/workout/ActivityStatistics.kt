/*
 * Immutable summary of one workout's duration, exercise count and calories.
 */
package workout

import java.time.Duration

data class ActivityStatistics(
    val workoutDuration: Duration,
    val exercisesCount: Int,
    val workoutCalories: Int
)
