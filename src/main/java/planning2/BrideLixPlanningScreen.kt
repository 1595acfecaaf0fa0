/*
 * Declares the navigation route for the planning screen and renders BrideLixPlanningRoot as that
 * route's content.
 */
package planning2

import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui6.ViewUtils2

class BrideLixPlanningScreen private constructor(
    value: String,
    list: List<String>? = null
): NavRoute.PathRoute(value, list),
    ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        BrideLixPlanningRoot()
    }

    companion object {
        /**
         * The private constructor makes this the only instance, bound to the path
         * "first_workout_planning_screen".
         */
        val screen = BrideLixPlanningScreen("first_workout_planning_screen")
    }
}
