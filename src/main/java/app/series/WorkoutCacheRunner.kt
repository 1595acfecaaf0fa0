/*
 * Reports workouts of a joined series as completed. cacheWorkoutsUpTo takes up to countToComplete
 * ids from the next workout on and calls cacheWorkoutAt for each in order. That call loads the
 * workout, posts a CompleteWorkoutRequest and bumps the workout count, and one available-series
 * reload follows the loop.
 */
package app.series

import app.config2.CompleteWorkoutRequest
import app.errors.Series
import app.ui6.scaledCeilSeconds
import app.workouts.WorkoutRepository
import app.workouts3.GetWorkoutsUseCase
import java.time.Duration
import practice.sync.SeriesRepository

class WorkoutCacheRunner(
    private val getCacheWorkoutInteractor: GetWorkoutsUseCase,
    private val seriesRepository: SeriesRepository,
    private val workoutsRepository: WorkoutRepository,
    private val getAvailableSeriesInteractor: GetAccessibleSeriesInteractor
) {
    suspend fun cacheWorkoutAt(series: Series, workoutId: Long) {
        val cacheWorkout = getCacheWorkoutInteractor.loadWorkouts(workoutId)

        // Every workout is reported with a fixed 60-second duration.
        val actualDuration = Duration.ofSeconds(60)
        val userSeriesId = series.userSeriesId!!
        // True only for the series' last workout id, which marks the whole series complete.
        val completedSeries = series.workoutIds.last().toLong() == workoutId
        val actualDurationSeconds = actualDuration.seconds.toInt()
        val exerciseCount = cacheWorkout.exerciseCount
        val maxDuration = scaledCeilSeconds(cacheWorkout, actualDuration)

        val body = CompleteWorkoutRequest(
            userSeriesId,
            completedSeries,
            workoutId,
            actualDurationSeconds,
            exerciseCount,
            maxDuration.toDouble(),
        )
        seriesRepository.apiService.completeSeriesWorkout(body)

        workoutsRepository.incrementCount()
    }

    suspend fun cacheWorkoutsUpTo(series: Series, countToComplete: Int) {
        // Zero or negative counts throw even for unjoined series, and an unjoined series then
        // returns without any call.
        if (countToComplete <= 0) {
            throw IllegalStateException("countToComplete must be greater than 0")
        } else if (!series.isJoined) {
            return
        }

        val nextWorkoutId = series.nextWorkoutId
        val startIndex = if (nextWorkoutId != null) {
            series.workoutIds.indexOf(nextWorkoutId)
        } else {
            0
        }

        // Capped at the list size: with 5 ids, start 3 and count 4, 7 exceeds 5, so the ids at
        // indexes 3 and 4 are completed.
        val endIndex = (startIndex + countToComplete).takeIf { it <= series.workoutIds.size }
            ?: series.workoutIds.size
        val workoutIdsToComplete = series.workoutIds.subList(startIndex, endIndex)

        for (workoutId in workoutIdsToComplete) {
            cacheWorkoutAt(series, workoutId)
        }

        // Update the available series
        getAvailableSeriesInteractor(true)
    }
}
