/*
 * Builds the navigation step for finishing a plan workout. navigate opens WorkoutCompleteScreen
 * with the given WorkoutComplete and no bottom sheet, and takes the progress animation from the
 * plan's position when showProgress is set.
 */
package app.workout.complete

import navigation.NavController2
import app.compose.ScreenCallbacks
import app.consent.state.SolteBex
import app.navigation.compose.Destination
import app.stats.WorkoutCompleteScreen
import Nh.WorkoutComplete

internal class PlanProgressAction(
    private val showProgress: Boolean,
    private val plan: SolteBex,
    private val workoutComplete: WorkoutComplete,
) : Destination {

    override fun navigate(navController: NavController2) {
        WorkoutCompleteScreen.destination.navigate(
            navController = navController,
            toParams = workoutComplete,
            progressAnimationValue = if (showProgress) {
                // The animation shows how far through the plan the user is: currentDay 3 of 10
                // days gives 0.3. Without showProgress the bar starts full at 1f.
                plan.currentDay.toFloat() / plan.days.size
            } else {
                1f
            },
            showBottomSheet = false,
            callbacks = ScreenCallbacks(22)
        )
    }
}
