/*
 * Supplies a generated workout that belongs to no series and records its completion. loadWorkout
 * fetches it and emits it into a replay-1 shared flow, which completeWorkout reads with first(),
 * so completeWorkout suspends until loadWorkout has emitted. Completion reports the workout
 * through the repository, raises the daily count, clears the three history caches, then wraps a
 * WorkoutComplete record in a WorkoutCompleteAction.
 */
package app.workout.complete

import app.continuation.HistoryRepositoryHolder
import app.featureflags2.GetFeatureFlagsInteractor
import app.navigation.WorkoutStyle
import app.ui.strings.UiText
import app.ui6.scaledCeilSeconds
import app.workout.domain.Workout
import app.workout.domain.WorkoutSource
import app.workout2.GeneratedWorkoutFetcher
import app.workout2.RepositoryHolder
import app.workouts3.DailyWorkoutCounter
import Nh.WorkoutComplete
import completion.WorkoutProvider
import java.time.Duration
import kotlin.math.ceil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

internal class GeneratedWorkoutSeries(
    private val source: WorkoutSource,
    workoutId: Long,
    private val yogaType: WorkoutStyle,
    private val getGeneratedWorkoutInteractor: GeneratedWorkoutFetcher,
    private val completeZenlaToInteractor: RepositoryHolder,
    private val clearWorkoutsHistoryCacheInteractor: HistoryRepositoryHolder,
    private val getFeatureFlagsInteractor: GetFeatureFlagsInteractor,
    private val incrementActiveDaysInteractor: DailyWorkoutCounter
) : WorkoutProvider {

    // Keeps the last generated workout for the completion step
    private val sharedFlow: MutableSharedFlow<Workout> = MutableSharedFlow(replay = 1)

    override suspend fun completeWorkout(duration: Duration): WorkoutStateHolder {
        val workout = sharedFlow.first()
        val workoutCalories = workout.scaledCeilSeconds(duration)
        // The duration is sent rounded up to whole minutes from its whole seconds: 61 s gives
        // 61/60 = 1.02, so ceil makes 2 minutes; 120 s gives exactly 2; 59.9 s counts as 59 s and
        // gives 1 minute.
        completeZenlaToInteractor.repository.fetchWorkout(
            duration = Duration.ofMinutes(ceil(duration.seconds / 60.toFloat()).toLong()),
            exerciseCount = workout.exerciseCount,
            maxCalories = workoutCalories,
            type = yogaType,
            completeWorkoutWith = "workout_builder"
        )
        incrementActiveDaysInteractor.incrementDailyCount()
        val historyRepository = clearWorkoutsHistoryCacheInteractor.historyRepository
        historyRepository.historyCache.clear()
        historyRepository.calendarCache.clear()
        historyRepository.statisticsCache.clear()

        // With no series, seriesId is null and the name comes from the resource title of yogaType.
        val workoutRec = WorkoutComplete(
            source = source,
            seriesId = null,
            workoutId = workout.id,
            duration = duration,
            exerciseCount = workout.exerciseCount,
            caloriesPerMinute = workout.calories.toInt(),
            calories = workoutCalories,
            workoutName = UiText.fromResource(yogaType.titleRes)
        )
        val featureFlags = getFeatureFlagsInteractor.getFeatureFlags()
        // The flag only changes the number passed with the same record: 2 when the new flow is
        // enabled, 3 otherwise.
        return if (featureFlags.ybeWorkoutComplete.newFlowEnabled) {
            WorkoutCompleteAction(workoutRec, 2)
        } else {
            WorkoutCompleteAction(workoutRec, 3)
        }
    }

    override suspend fun loadWorkout(): Workout {
        val fetchedWorkout = getGeneratedWorkoutInteractor.fetchGeneratedWorkout()
        sharedFlow.emit(fetchedWorkout)
        return fetchedWorkout
    }

    companion object {
        const val defaultIndex = 0
    }
}
