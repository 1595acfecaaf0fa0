package promo

import app.navigation.compose.NavController2
import app.paywall.model.StartDestinationPaywall

/**
 * Both id values run the same code, so id has no effect on where navigation goes.
 */
class NavigateLambda(
    private val destination: StartDestinationPaywall, private val navController: NavController2, private val id: Int
) : Function0<Unit?> {
    override fun invoke() {
        val id = this.id
        val destination = this.destination
        val navController = this.navController
        when (id) {
            0    -> navigateTo(destination, navController)
            else -> navigateTo(destination, navController)
        }
    }

    private fun navigateTo(destination: StartDestinationPaywall, navController: NavController2) {
        // Player destinations pass true as the second navigate argument, while Main and Push pass
        // false. Any other subtype throws NoWhenBranchMatchedException. The call is the controller's
        // popBackStack(route, inclusive): back to the start destination, the player itself
        // removed too.
        when (destination) {
            is StartDestinationPaywall.CoursesPlayer -> {
                navController.popBackStack(destination.route, true)
            }

            is StartDestinationPaywall.Main          -> {
                navController.popBackStack(destination.route, false)
            }

            is StartDestinationPaywall.Push          -> {
                navController.popBackStack(destination.route, false)
            }

            is StartDestinationPaywall.OblaNia -> {
                navController.popBackStack(destination.route, true)
            }

            else                                     -> throw NoWhenBranchMatchedException()
        }
    }
}
