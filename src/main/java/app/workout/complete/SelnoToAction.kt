/*
 * Navigates to a workout-complete screen for a workout in a Series, and which screen depends on
 * which public constructor made the object. Both constructors take the same two values and differ
 * only in parameter order, which sets kind to 0 or 1. navigate then branches on kind. On both
 * routes the bottom sheet is shown only when series.containsTag26() is true.
 */
package app.workout.complete

import navigation.NavController2
import app.compose.ScreenCallbacks
import app.errors.Series
import app.feedback.WorkoutCompleteDestination
import app.navigation.compose.Destination
import app.stats.WorkoutCompleteScreen
import Nh.WorkoutComplete

internal class SelnoToAction private constructor(
    private val kind: Int,
    private val workoutComplete: WorkoutComplete,
    private val series: Series,
) : Destination {

    /**
     * Passing the Series first selects kind 0, the WorkoutCompleteScreen route with a computed
     * progress animation.
     */
    constructor(
        series: Series,
        workoutComplete: WorkoutComplete,
    ) : this(
        kind = 0,
        workoutComplete = workoutComplete,
        series = series,
    )

    /**
     * Passing the WorkoutComplete first selects kind 1, the WorkoutCompleteDestination route,
     * which takes no progress value.
     */
    constructor(
        workoutComplete: WorkoutComplete,
        series: Series,
    ) : this(
        kind = 1,
        workoutComplete = workoutComplete,
        series = series,
    )

    override fun navigate(navController: NavController2) {
        when (kind) {
            0 -> {
                val isInternalSeries = series.containsTag26()

                WorkoutCompleteScreen.destination.navigate(
                    navController = navController,
                    toParams = workoutComplete,
                    progressAnimationValue = (if (series.isJoined) {
                        // A joined series counts the workout just finished, so progress 2 gives a
                        // numerator of 3 over workoutIds.size. A series that is not joined starts
                        // the animation from 0.
                        series.progress + 1
                    } else {
                        0
                    }.toFloat() / series.workoutIds.size),
                    showBottomSheet = isInternalSeries,
                    callbacks = ScreenCallbacks(24),
                )
            }

            else -> {
                val isInternalSeries = series.containsTag26()

                WorkoutCompleteDestination.WORKOUT_COMPLETE.navigate(
                    navController = navController,
                    workoutComplete = workoutComplete,
                    showBottomSheet = isInternalSeries,
                    callbacks = ScreenCallbacks(25),
                )
            }
        }
    }
}
