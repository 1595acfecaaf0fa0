/*
 * Loads the workout for a plan session and, when the session ends, records it and picks the
 * navigation step to show next. loadWorkout fetches either a generated or a plan workout and
 * publishes it on a replaying shared flow. completeWorkout waits on that flow, so it cannot go on
 * until loadWorkout has run at least once, and then it reads the last workout loaded. Completion
 * saves the session, increments the daily count, clears three history caches and reloads the plan.
 * It returns a PlanStatsAction when the plan is completed and a per-workout action otherwise.
 */
package app.workout.complete

import provider.WorkoutProvider
import Nh.WorkoutComplete
import app.consent.state.PlanDurationModel
import app.continuation.HistoryRepositoryHolder
import app.featureflags2.GetFeatureFlagsInteractor
import app.plan2.SolteBexLoader
import app.plan2.PlanDurationLoader
import app.plan2.SessionDurationSaver
import app.plan2.WorkoutLoader
import app.workout.complete.PlanStatsAction as NavAction
import app.ui.strings.UiText
import app.ui.strings.fromResource
import app.common.errorHandler
import app.ui6.calculateActualCalories
import app.ui6.yogaType
import app.workout.domain.Workout
import app.workout.domain.WorkoutSource
import app.workouts3.DailyWorkoutCounter
import app.workout2.GeneratedWorkoutFetcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import ui.complete.PlanStatsInfoModel
import java.time.Duration

internal class WorkoutCompletion(
    private val source: WorkoutSource,
    private val planId: Long,
    private val workoutId: Int,
    private val sessionId: Long,
    private val useLegacyFlow: Boolean,
    private val isGenerated: Boolean,
    private val completePlanWorkoutInteractor: SessionDurationSaver,
    private val getSolteBexInteractor: SolteBexLoader,
    private val getPlanStatisticsInteractor: PlanDurationLoader,
    private val clearWorkoutsHistoryCacheInteractor: HistoryRepositoryHolder,
    private val getFeatureFlagsInteractor: GetFeatureFlagsInteractor,
    private val getPlanWorkoutInteractor: WorkoutLoader,
    private val getGeneratedWorkoutInteractor: GeneratedWorkoutFetcher,
    private val incrementActiveDaysInteractor: DailyWorkoutCounter,
) : WorkoutProvider {

    /**
     * replay = 1 keeps the latest loaded workout, so a completeWorkout call made after loadWorkout
     * still receives it instead of suspending.
     */
    private val events = MutableSharedFlow<Workout>(replay = 1)

    override suspend fun completeWorkout(experiencedDuration: Duration): Any {
        // This local Workout shadows the source property, which is why the WorkoutSource is
        // reached further down as this.source.
        val source = events.first()

        completePlanWorkoutInteractor.saveSession(
            day = workoutId,
            experiencedDuration = experiencedDuration,
            plannedDuration = source.durationSeconds,
            kcal = source.calories.toInt(),
            exerciseCount = source.exerciseCount,
            id = sessionId,
        )
        incrementActiveDaysInteractor.incrementDailyCount()

        // The plan is loaded only after the session is saved and the daily count incremented. Its
        // isCompleted value decides between the plan-stats result and a per-workout result.
        val plan = getSolteBexInteractor.loadSolteBex(false)
        // Drop the cached workout history
        val historyRepository = clearWorkoutsHistoryCacheInteractor.repository
        historyRepository.workoutsCache.clear()
        historyRepository.statsCache.clear()
        historyRepository.historyCache.clear()

        return if (plan.isCompleted) {
            // A failed stats load is passed to errorHandler if one is set, and ZERO stats are used
            // instead, so plan completion still returns a NavAction.
            val planStats: PlanDurationModel? = runCatching {
                getPlanStatisticsInteractor.loadDuration(planId)
            }.onFailure {
                errorHandler?.invoke(it)
            }.getOrNull()

            NavAction(
                planStats?.let {
                    PlanStatsInfoModel(
                        activeDays = it.days,
                        workoutHours = it.duration.toMinutes().toInt(),
                        kcal = it.kcal
                    )
                } ?: PlanStatsInfoModel.ZERO,
                1
            )
        } else {
            // first throws NoSuchElementException when no plan day has a number equal to
            // workoutId, so completion fails instead of returning an action.
            val workoutCompleteModel = plan.days.first { it.number == workoutId }
                .requireWorkout()
                .let { personalWorkout ->
                    val showProgress = personalWorkout.id == sessionId

                    WorkoutComplete(
                        this.source,
                        null,
                        workoutId = source.id,
                        duration = experiencedDuration,
                        exerciseCount = source.exerciseCount,
                        kcal = source.calories.toInt(),
                        actualKcal = source.calculateActualCalories(experiencedDuration),
                        workoutTypeTitle = UiText.fromResource(plan.zenveTec.yogaType.titleRes)
                    ).let {
                        // The flag is read again on every completion. When it is on, the
                        // plan-progress route is used and useLegacyFlow is ignored. When it is
                        // off, a true useLegacyFlow gives flowType 0 and false gives 1.
                        if (getFeatureFlagsInteractor.getFeatureFlags().ybeWorkoutComplete.newFlowEnabled) {
                            PlanProgressAction(
                                workoutComplete = it,
                                showProgress = showProgress,
                                plan = plan,
                            )
                        } else {
                            WorkoutCompleteAction(
                                workoutComplete = it,
                                flowType = if (useLegacyFlow) {
                                    0
                                } else {
                                    1
                                }
                            )
                        }
                    }
                }

            return workoutCompleteModel
        }
    }

    override suspend fun loadWorkout(): Workout {
        // Generated sessions ignore workoutId and sessionId. Plan sessions pass sessionId as the
        // day and always ask for a day that is not yet completed.
        return if (isGenerated) {
            getGeneratedWorkoutInteractor.fetchGeneratedWorkout()
        } else {
            getPlanWorkoutInteractor.loadWorkout(
                workoutId = workoutId,
                day = sessionId,
                dayCompleted = false
            )
        }.also {
            // This emit releases any completeWorkout call already waiting on events.first().
            events.emit(it)
        }
    }
}
