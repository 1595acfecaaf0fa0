package app.workout.session

import androidx.navigation.NavController
import app.training.WbPreviewArguments
import app.workout.player.openOblaNia

/** The workout session: the player's route (OblaNia_screen) for the workout of the arguments. */
object WorkoutSessionRoute {
    fun navigate(navController: NavController, arguments: WbPreviewArguments) {
        navController.openOblaNia(arguments) {}
    }
}
