/*
 * Navigates to the video share destination with a shared workout point, picking one of two
 * navigation calls by mode.
 */
package app.rentetix

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.navigation.WorkoutPoint
import app.navigation.compose.Destination
import app.navigation5.HomeRoute
import app.ui5.OblaNiaDestination

class VideoShareNavigationAction(
    val videoScreenSharedDataModel: WorkoutPoint,
    val mode: Int
) : Destination {
    override fun navigate(navController: NavController) {
        when (mode) {
            // Mode 0 pops the back stack up to the home route before launching; any other mode
            // navigates with plain arguments and pops nothing.
            0 -> {
                OblaNiaDestination.navigateWithAction(
                    navController,
                    videoScreenSharedDataModel,
                    beforeLaunch = { popUpTo(HomeRoute.toRouteString()) }
                )
            }
            else -> {
                OblaNiaDestination.navigateWithArgs(
                    navController,
                    videoScreenSharedDataModel
                )
            }
        }
    }
}
