/*
 * Thin adapters for the completion code: extension functions and properties convert arguments
 * where needed (an Int planned duration to Float, a NavController to NavHostController,
 * ScreenCallbacks to a NavOptionsBuilder lambda), then delegate to the same-named members on the
 * app's classes. Every navigate adapter passes its callbacks through the private options helper,
 * so each destination applies navigation options the same way. Nothing here keeps state.
 */
package app.workout.complete

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.compose.ScreenCallbacks
import app.continuation.HistoryRepositoryHolder
import app.feedback.WorkoutCompleteDestination
import app.navigation.compose.Destination
import app.plan2.SessionDurationSaver
import app.plan2.WorkoutLoader
import app.plan3.PlanDurationSettings
import app.stats.WorkoutCompleteScreen
import app.ui.strings.UiText
import app.workout.domain.WorkoutSource
import app.workout.feedback.BrideLixComplete
import history.HistoryRepository
import Nh.WorkoutComplete
import java.time.Duration

// complete3: the members WorkoutCompletion, WorkoutCompleteAction and PlanProgressAction call, in the form they call
// them, on the app's classes of the same work.

internal suspend fun SessionDurationSaver.saveSession(
    day: Int, experiencedDuration: Duration, plannedDuration: Int, kcal: Int, exerciseCount: Int, id: Long,
) = saveSession(day, experiencedDuration, plannedDuration.toFloat(), kcal, exerciseCount, id)

/**
 * Passes the three arguments through unchanged and in the same order.
 */
internal suspend fun WorkoutLoader.loadWorkout(workoutId: Int, day: Long, dayCompleted: Boolean) =
    loadWorkout(workoutId, day, dayCompleted)

/** The history caches a completion clears (history.HistoryClearer clears the same three). */
internal val HistoryRepositoryHolder.repository: HistoryRepository get() = historyRepository
/**
 * Exposes the repository's entryCache under the name the completion code reads.
 */
internal val HistoryRepository.workoutsCache get() = entryCache
/**
 * Exposes summaryCache as historyCache, in the same way.
 */
internal val HistoryRepository.historyCache get() = summaryCache

/**
 * Builds ui.complete.PlanStatsInfoModel from the three totals in the given order, so callers need
 * not name the package.
 */
internal fun PlanStatsInfoModel(activeDays: Int, workoutHours: Int, kcal: Int) =
    ui.complete.PlanStatsInfoModel(activeDays, workoutHours, kcal)

/**
 * Builds Nh.WorkoutComplete with all eight arguments passed by position; seriesId may be null.
 */
internal fun WorkoutComplete(
    source: WorkoutSource, seriesId: Int?, workoutId: Long, duration: Duration, exerciseCount: Int, kcal: Int,
    actualKcal: Int, workoutTypeTitle: UiText,
) = Nh.WorkoutComplete(source, seriesId, workoutId, duration, exerciseCount, kcal, actualKcal, workoutTypeTitle)

/** NavAction's kind 1 (NavAction is still left out): the finished plan's statistics (plan_complete_screen). */
internal class PlanStatsAction(val value: Any?, val kind: Int) : Destination {
    // value must be a PlanStatsInfoModel, or the cast throws ClassCastException when navigation
    // runs.
    override fun navigate(navController: NavController) =
        PlanDurationSettings.navigate(navController, value as ui.complete.PlanStatsInfoModel, options(ScreenCallbacks(21)))
}

/**
 * Wraps callbacks as a builder lambda: when the navigation options are built, callbacks is invoked
 * with that builder.
 */
private fun options(callbacks: ScreenCallbacks): NavOptionsBuilder.() -> Unit = { callbacks(this) }

/**
 * Returns the receiver itself.
 */
internal val BrideLixComplete.brideLixComplete get() = this

/**
 * Converts callbacks with options and calls the navigate that takes a builder lambda.
 */
internal fun BrideLixComplete.navigate(navController: NavController, brideLixComplete: WorkoutComplete, callbacks: ScreenCallbacks) =
    navigate(navController, brideLixComplete, options(callbacks))

/**
 * showBottomSheet passes through unchanged; only callbacks is converted.
 */
internal fun WorkoutCompleteDestination.navigate(
    navController: NavController, workoutComplete: WorkoutComplete, showBottomSheet: Boolean, callbacks: ScreenCallbacks,
) = navigate(navController, workoutComplete, showBottomSheet, options(callbacks))

/**
 * Returns the screen object itself.
 */
internal val WorkoutCompleteScreen.destination get() = this

/**
 * navController must be a NavHostController, or the cast throws ClassCastException.
 */
internal fun WorkoutCompleteScreen.navigate(
    navController: NavController, toParams: WorkoutComplete, progressAnimationValue: Float, showBottomSheet: Boolean,
    callbacks: ScreenCallbacks,
) = navigate(navController as NavHostController, toParams, progressAnimationValue, showBottomSheet, options(callbacks))
