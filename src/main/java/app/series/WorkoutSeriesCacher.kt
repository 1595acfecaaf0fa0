/*
 * Reports one completed series workout from the caller's params: it builds a
 * CompleteWorkoutRequest from the workout and its actual duration, posts it, bumps the local
 * workout count and forces the available series to reload.
 */
package app.series

import app.config2.CompleteWorkoutRequest
import app.errors.CompleteWorkoutInteractorParams as CompleteWorkoutParams
import app.ui6.scaledCeilSeconds
import app.workouts.WorkoutRepository
import practice.sync.SeriesRepository

class WorkoutSeriesCacher(
    private val seriesRepository: SeriesRepository,
    private val workoutsRepository: WorkoutRepository,
    private val getAvailableSeriesInteractor: GetAccessibleSeriesInteractor
) {
    suspend fun cacheWorkoutSeries(params: CompleteWorkoutParams) {
        val userSeriesId = params.userSeriesId
        val workout = params.workout
        val workoutId = workout.id
        // Whole seconds of the actual duration, not the fixed 60 seconds that WorkoutCacheRunner
        // sends.
        val actualDurationSeconds = params.actualWorkoutDuration.seconds.toInt()
        val exerciseCount = workout.exerciseCount
        val maxDuration = scaledCeilSeconds(workout, params.actualWorkoutDuration)

        val body = CompleteWorkoutRequest(
            userSeriesId,
            params.completeSeries,
            workoutId,
            actualDurationSeconds,
            exerciseCount,
            maxDuration.toDouble(),
        )
        // If this request throws, the count bump and the reload are skipped.
        seriesRepository.apiService.completeSeriesWorkout(body)

        workoutsRepository.incrementCount()

        // Update the available series
        getAvailableSeriesInteractor(true)
    }
}
