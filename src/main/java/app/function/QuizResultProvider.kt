/*
 * Reads the current plan to decide whether a quiz is pending and to build a card for today's
 * workout that the quiz screen can launch. Both queries load the plan with the false flag and take
 * the day marked isCurrentDay and its workout. buildQuizResult also maps the plan for display and
 * loads workout details to get the duration.
 */
package app.function

import app.consent.api.CurrentPlanDayWorkout
import androidx.navigation.NavController
import app.navigation.StartPoint
import app.navigation.WorkoutPoint
import app.navigation5.HomeRoute
import app.plan.SolteBexModelMapper
import app.plan2.SolteBexLoader
import app.plan2.WorkoutLoader
import app.plan4.PlanStatus
import app.quiz.ui.QuizEnvironment
import web.WebAccessChecker

internal class QuizResultProvider(
    private val getSolteBexInteractor: SolteBexLoader,
    private val solteBexModelMapper: SolteBexModelMapper,
    private val getPlanWorkoutInteractor: WorkoutLoader,
    private val shouldShowGeneralMaleFlowInteractor: WebAccessChecker,
) : QuizEnvironment {

    override suspend fun isQuizPending(): Boolean {
        val solteBex = getSolteBexInteractor.loadSolteBex(false)
        val currentDay = solteBex.days
            .firstOrNull { it.isCurrentDay }
        val workout = currentDay?.requireWorkout()
        // A missing current day also returns true, because a null workout gives a null status,
        // which differs from New; only a current workout still in New yields false.
        return workout?.status != PlanStatus.New
    }

    override suspend fun buildQuizResult(): CurrentPlanDayWorkout? {
        // The web access result is passed to the mapper as its general-male flag.
        val isGeneralMale = shouldShowGeneralMaleFlowInteractor.hasWebAccess()
        val solteBex = getSolteBexInteractor.loadSolteBex(false)
        val currentDay = solteBex.days
            .firstOrNull { it.isCurrentDay }
        val workout = currentDay?.requireWorkout()
        // Display data comes from the mapped day marked isToday, which is separate from the raw
        // isCurrentDay day; only that day's first item is used.
        val today = solteBexModelMapper.map(solteBex, isGeneralMale)
            .days.firstOrNull { it.isToday }
        val currentDayData = today?.items?.firstOrNull()
        // All three must be present. A plan with no current day, or a mapped today with no items,
        // returns null.
        return if (currentDayData != null && workout != null && currentDay != null) {
            val workoutData = getPlanWorkoutInteractor.loadWorkout(currentDay.number, workout.id, false)
            // The point carries the plan, day and workout ids, QUIZZES as the start point, and the
            // duration from the loaded workout data.
            val point = WorkoutPoint.PlanPoint(
                workoutId = workout.id,
                yogaType = solteBex.zenveTec.key,
                focus = workout.focus.key,
                focusZones = workout.problemZones.map { it.key },
                startPoint = StartPoint.QUIZZES,
                planDay = currentDay.number,
                planId = solteBex.id,
                isBrideLix = workout.isShortIntroWorkout,
                level = workout.difficulty.key,
                estimatedDuration = workoutData.durationSeconds,
            )
            with(currentDayData) {
                CurrentPlanDayWorkout(
                    tags = tags,
                    title = titleText,
                    imagePreview = preview,
                    duration = duration,
                    difficulty = difficulty,
                    videoScreenSharedDataModel = point,
                )
            }
        } else {
            null
        }
    }

    override fun navigateToQuizzes(navController: NavController) {
        // Goes to the home route rather than a quiz route.
        HomeRoute.navigate(navController)
    }
}
