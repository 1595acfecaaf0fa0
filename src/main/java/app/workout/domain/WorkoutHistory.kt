/*
 * Records a completed workout's duration, exercise count, calories and completion time.
 */
package app.workout.domain

import java.time.Duration
import java.time.LocalDateTime

data class WorkoutHistory(
    val workoutDuration: Duration,
    val exerciseCount: Int,
    val workoutCalories: Float,
    val completedTime: LocalDateTime,
)
