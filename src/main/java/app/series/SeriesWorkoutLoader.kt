/*
 * Builds a series together with its mapped workouts and its next workout. It fetches the series,
 * makes sure its workouts are loaded, and marks each one finished based on where it sits relative
 * to nextWorkoutId. It then maps them all and picks the next workout from the mapped list.
 */
package app.series

import app.errors.Series
import app.errors.SeriesWithWorkouts
import app.ui6.ScopeUtils
import app.ui6.mapList
import app.workout.domain.WorkoutStatus
import app.workout.mapper.WorkoutMapper
import app.workouts.WorkoutRepository

class SeriesWorkoutLoader(
    private val getSeriesInteractor: SeriesDependencies,
    private val workoutMapper: WorkoutMapper,
    private val workoutsRepository: WorkoutRepository
) {
    /**
     * The order returned by ensureWorkouts decides finished state. For example, with ids [5, 7, 9]
     * and nextWorkoutId 9, the index is 2, so 5 and 7 are finished.
     */
    suspend fun loadSeriesWorkouts(seriesId: Int): SeriesWithWorkouts {
        val series: Series = getSeriesInteractor(seriesId)
        val mappedWorkoutResults = workoutsRepository.ensureWorkouts(series.workoutIds)
            .let { workouts ->
                // workouts placed before the next workout count as finished
                val firstNotFinishedIndex = workouts.indexOfFirst {
                    // If nextWorkoutId is null or not in the list, indexOfFirst returns -1. Since
                    // no index is below -1, no workout is marked finished.
                    it.workoutId == series.nextWorkoutId
                }
                workouts.mapIndexed { index, workout ->
                    WorkoutMapper.MappedWorkoutResult(
                        workout,
                        isFinished = index < firstNotFinishedIndex
                    )
                }
            }
            .let { workoutMapper.mapList(it) }

        // This is null when nextWorkoutId is null or when no mapped workout has that id with
        // status NOT_FINISHED.
        val nextWorkout = series.nextWorkoutId?.let { nextWorkoutId ->
            mappedWorkoutResults.find { it.id == nextWorkoutId && it.workoutStatus == WorkoutStatus.NOT_FINISHED }
        }
        return SeriesWithWorkouts(series, mappedWorkoutResults, nextWorkout)
    }
}
