package app.rentetix

import androidx.navigation.NavController
import app.navigation.WorkoutPoint
import app.navigation.compose.Destination
import app.ui5.OblaNiaDestination

/** Opens the player for [workout] (a workout the keep-going screen generated; the series' next one goes through VideoShareNavigationAction). */
class VideoNavigationAction(val workout: WorkoutPoint) : Destination {
    override fun navigate(navController: NavController) = OblaNiaDestination.navigateWithTypedArgs(navController, workout)
}

/** Leaves the keep-going screen. */
object PopBackStack : Destination {
    override fun navigate(navController: NavController) {
        navController.popBackStack()
    }
}
