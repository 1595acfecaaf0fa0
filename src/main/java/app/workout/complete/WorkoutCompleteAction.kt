/*
 * Sends a WorkoutComplete to one of three completion routes, chosen by flowType. No route here
 * shows a bottom sheet, and each branch passes its own ScreenCallbacks argument.
 */
package app.workout.complete

import navigation.NavController2
import app.compose.ScreenCallbacks
import app.feedback.WorkoutCompleteDestination
import app.navigation.compose.Destination
import app.stats.WorkoutCompleteScreen
import app.workout.feedback.BrideLixComplete
import Nh.WorkoutComplete

internal class WorkoutCompleteAction(
    private val workoutComplete: WorkoutComplete,
    private val flowType: Int,
) : Destination {

    override fun navigate(navController: NavController2) {
        // 0 opens BrideLixComplete. 1 and any unmatched value both open
        // WorkoutCompleteDestination.WORKOUT_COMPLETE but pass different ScreenCallbacks arguments
        // (20 and 27). 2 opens WorkoutCompleteScreen with the progress animation already full at
        // 1f. WorkoutCompletion passes only 0 or 1.
        when (flowType) {
            0 -> {
                BrideLixComplete.brideLixComplete.navigate(
                    navController = navController,
                    brideLixComplete = workoutComplete,
                    callbacks = ScreenCallbacks(23)
                )
            }

            1 -> {
                WorkoutCompleteDestination.WORKOUT_COMPLETE.navigate(
                    navController = navController,
                    workoutComplete = workoutComplete,
                    showBottomSheet = false,
                    callbacks = ScreenCallbacks(20)
                )
            }

            2 -> {
                WorkoutCompleteScreen.destination.navigate(
                    navController = navController,
                    toParams = workoutComplete,
                    progressAnimationValue = 1f,
                    showBottomSheet = false,
                    callbacks = ScreenCallbacks(26)
                )
            }

            else -> {
                WorkoutCompleteDestination.WORKOUT_COMPLETE.navigate(
                    navController = navController,
                    workoutComplete = workoutComplete,
                    showBottomSheet = false,
                    callbacks = ScreenCallbacks(27)
                )
            }
        }
    }
}
