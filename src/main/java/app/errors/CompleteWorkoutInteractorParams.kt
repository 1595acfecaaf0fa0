/*
 * Bundles the user-series id, completion flag, workout and actual duration for completing a
 * workout.
 */
package app.errors

import app.workout.domain.Workout
import java.time.Duration

data class CompleteWorkoutInteractorParams(
    val userSeriesId: Int,
    val completeSeries: Boolean,
    val workout: Workout,
    val actualWorkoutDuration: Duration,
)
