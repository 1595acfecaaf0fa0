/*
 * Pairs a series with its next workout, which defaults to null when there is none.
 */
package app.errors

import app.workout.domain.Workout

data class SeriesWithNextWorkout(
    val series: Series,
    val nextWorkout: Workout? = null,
)
