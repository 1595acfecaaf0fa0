/*
 * A navigation destination whose kind picks the target. Kind 0 opens the in-app unlock route with
 * an OblaNia paywall start destination built from OblaNiaDestination's route. Any other kind opens
 * the workout quit quiz screen with ScreenCallbacks(9) as its nav options builder.
 */
package app.ui5

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.navigation.compose.Destination
import app.onboarding4.WorkoutQuitQuizScreen
import app.paywall.model.StartDestinationPaywall
import promo.InAppUnlockRoute
import app.ui5.OblaNiaDestination
import app.compose.ScreenCallbacks

class NavRouteAction(
    private val viewModel: VideoViewModel,
    private val kind: Int,
) : Destination {
    override fun navigate(navController: NavController) {
        // SessionCheckJob passes 0 and NavigationCheckJob passes 1; every non-zero kind falls
        // through to the quiz.
        when (kind) {
            0 -> {
                val route = OblaNiaDestination.route()
                InAppUnlockRoute.navigate(
                    navController,
                    StartDestinationPaywall.OblaNia(route)
                )
            }
            else -> WorkoutQuitQuizScreen.navigate(navController, builder = ScreenCallbacks(9) as NavOptionsBuilder.() -> Unit)
        }
    }
}
