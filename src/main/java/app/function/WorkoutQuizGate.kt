/*
 * Declares a NavEvents implementation that holds preference and workout dependencies and adds no
 * overrides of its own.
 */
package app.function

import app.navigation.compose.NavEvents
import app.prefs.AppPreferencesWrapper
import app.workout.complete.WorkoutModuleDependencies

internal class WorkoutQuizGate(
    private val shouldShowWorkoutQuizInteractor: AppPreferencesWrapper,
    private val playerStrategyProvider: WorkoutModuleDependencies,
) : NavEvents
