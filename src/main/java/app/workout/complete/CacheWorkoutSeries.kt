/*
 * Supplies a cached workout, looked up by workoutId, and records its completion as part of series
 * seriesId. loadWorkout fetches the workout and emits it into a replay-1 shared flow.
 * completeWorkout and buildWorkoutFlow later read it back with first(), so loadWorkout must run
 * before completion or those reads suspend until a workout is emitted. completeWorkout resolves
 * the series, checks whether this workout is its last, raises the daily count and hands off to
 * buildWorkoutFlow, which stores the completion, clears the history caches and picks the
 * navigation action.
 */
package app.workout.complete

import actions.SeriesNavAction
import analytics.AnalyticsManager
import app.continuation.HistoryRepositoryHolder
import app.errors.CompleteWorkoutParams
import app.errors.Series
import app.featureflags2.GetFeatureFlagsInteractor
import app.series.SeriesScreenContinuation
import app.ui.strings.text
import app.ui6.AppUtils
import app.ui6.ScopeUtils
import app.ui6.scaledCeilSeconds
import app.workout.domain.Workout
import app.workout.domain.WorkoutSource
import Nh.WorkoutComplete
import app.workouts3.DailyWorkoutCounter
import app.workouts3.GetWorkoutsUseCase
import completion.WorkoutProvider
import java.time.Duration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import series3.SeriesModuleInterface

internal class CacheWorkoutSeries(
    private val seriesId: Int,
    private val workoutId: Long,
    private val source: WorkoutSource,
    private val getCacheWorkoutInteractor: GetWorkoutsUseCase,
    private val seriesModuleInterface: SeriesModuleInterface,
    private val analyticsManager: AnalyticsManager,
    private val clearWorkoutsHistoryCacheInteractor: HistoryRepositoryHolder,
    private val getFeatureFlagsInteractor: GetFeatureFlagsInteractor,
    private val incrementActiveDaysInteractor: DailyWorkoutCounter
) : WorkoutProvider {

    // Keeps the last loaded workout for the completion step
    private val sharedFlow: MutableSharedFlow<Workout> = MutableSharedFlow(replay = 1)

    override suspend fun completeWorkout(duration: Duration): WorkoutStateHolder {
        val seriesDependencies = seriesModuleInterface.getSeriesInteractor.get()
        val continuation = SeriesScreenContinuation(seriesDependencies, seriesId, null)
        // The series comes from running a SeriesScreenContinuation built for seriesId; a result
        // that is not a Series makes the cast throw ClassCastException.
        val series = ScopeUtils.runInScope(continuation) as Series

        val workout = sharedFlow.first()
        // Only a match with the last id in workoutIds counts as completing the series. An empty
        // workoutIds list makes last() throw.
        val workoutCompleted = series.workoutIds.last() == workout.id
        // The daily count is raised here, before buildWorkoutFlow runs, so it stays raised even if
        // that method then throws for a series with no userSeriesId.
        incrementActiveDaysInteractor.incrementDailyCount()
        return buildWorkoutFlow(series, workoutCompleted, duration)
    }

    override suspend fun loadWorkout(): Workout {
        val fetchedWorkout = getCacheWorkoutInteractor.loadWorkouts(workoutId)
        sharedFlow.emit(fetchedWorkout)
        return fetchedWorkout
    }

    private suspend fun buildWorkoutFlow(
        userSeries: Series,
        completeSeries: Boolean,
        duration: Duration
    ): WorkoutNavAction {
        // A series that was never started has a null userSeriesId, and error() then throws
        // IllegalStateException before anything is stored.
        val userSeriesId = userSeries.userSeriesId ?: error("can't complete not started series")
        val workout = sharedFlow.first()
        val workoutCalories = workout.scaledCeilSeconds(duration)
        val completeParams = CompleteWorkoutParams(
            userSeriesId,
            completeSeries,
            workout,
            duration,
        )
        seriesModuleInterface.completeWorkoutInteractor.get()
            .cacheWorkoutSeries(completeParams)
        // The three caches are cleared only after cacheWorkoutSeries returns; if it throws, they
        // are left as they were.
        val historyRepository = clearWorkoutsHistoryCacheInteractor.historyRepository
        historyRepository.historyCache.clear()
        historyRepository.calendarCache.clear()
        historyRepository.statisticsCache.clear()

        // When this was the series' last workout, the user series is removed and a SeriesNavAction
        // is returned; otherwise a WorkoutComplete record goes into a SelnoToAction.
        if (completeSeries) {
            AppUtils.removeUserSeries(analyticsManager, seriesId)
            return SeriesNavAction(userSeries, 2)
        } else {
            // The record carries the series id and the series name as workoutName, unlike the
            // generated-workout path, which has no series.
            val workoutRec = WorkoutComplete(
                source = source,
                seriesId = userSeries.id,
                workoutId = workout.id,
                duration = duration,
                exerciseCount = workout.exerciseCount,
                caloriesPerMinute = workout.calories.toInt(),
                calories = workoutCalories,
                workoutName = userSeries.name.text()
            )
            val featureFlags = getFeatureFlagsInteractor.getFeatureFlags()
            // Both branches pass the same two values. The flag only chooses the argument order,
            // and with it which SelnoToAction constructor runs.
            return if (featureFlags.ybeWorkoutComplete.newFlowEnabled) {
                SelnoToAction(userSeries, workoutRec)
            } else {
                SelnoToAction(workoutRec, userSeries)
            }
        }
    }
}
