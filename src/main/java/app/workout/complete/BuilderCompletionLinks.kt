package app.workout.complete

import app.navigation.compose.Destination
import app.navigation.WorkoutStyle
import app.ui.strings.UiText
import app.workout.domain.Workout
import app.workout.domain.WorkoutSource
import history.HistoryRepository
import reminder.actions.ZenlaToRepository
import java.time.Duration

// p24: the members GeneratedWorkoutSeries calls, in the form it calls them, on the app's classes of the same work.

/** What a provider's completion returns: where the player goes next. */
internal typealias WorkoutStateHolder = Destination

internal fun Workout.scaledCeilSeconds(duration: Duration) = app.ui6.scaledCeilSeconds(this, duration)

/** The builder workout's completion (POST user/workout-builder/complete). */
internal suspend fun ZenlaToRepository.fetchWorkout(
    duration: Duration, exerciseCount: Int, maxCalories: Int, type: WorkoutStyle, completeWorkoutWith: String,
) = syncWorkoutBuild(duration, exerciseCount, maxCalories, type, completeWorkoutWith)

/** The history caches a completion clears (history.HistoryClearer clears the same three; historyCache: CompletionLinks). */
internal val HistoryRepository.calendarCache get() = entryCache
internal val HistoryRepository.statisticsCache get() = statsCache

internal operator fun Nh.WorkoutComplete.Companion.invoke(
    source: WorkoutSource, seriesId: Int?, workoutId: Long, duration: Duration, exerciseCount: Int, caloriesPerMinute: Int,
    calories: Int, workoutName: UiText,
) = Nh.WorkoutComplete(source, seriesId, workoutId, duration, exerciseCount, caloriesPerMinute, calories, workoutName)
