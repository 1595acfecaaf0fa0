/*
 * Pairs a series with its workouts, defaulting to an empty list, and an optional next workout.
 */
package app.errors

import app.workout.domain.Workout

data class SeriesWithWorkouts(
    val series: Series,
    val workouts: List<Workout> = emptyList(),
    val nextWorkout: Workout? = null,
)
