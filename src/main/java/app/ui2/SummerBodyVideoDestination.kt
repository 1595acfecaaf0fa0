/*
 * Declares the summer body video route, reached through the shared instance, and renders its
 * screen: an effect started with the analytics manager, plus SummerVideoButtons wired to a skip
 * action and a back action.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui6.rememberAnalyticsManager
import app.ui.interaction.SummerVideoButtons
import app.plan.hidden.NavigateAction

class SummerBodyVideoDestination(
    path: String = "summer_body_video",
    deepLinks: List<String>? = null,
) : NavRoute.PathRoute(path, deepLinks), ComposableRouteContent {
    companion object {
        val instance = SummerBodyVideoDestination()
    }

    @Composable
    override fun NavBackStackEntry.Content() {
        val navController = LocalNavController.current
        // Both callbacks below capture this controller: SummerVideoClickAction case 0 tracks a
        // skip and pops, and NavigateAction case 4 pops.
        val analyticsManager = rememberAnalyticsManager()

        // Keyed on Unit, so the effect starts once when the content enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit, block = SummerVideoCompletionLaunch(analyticsManager))
        // render content
        SummerVideoButtons(
            SummerVideoClickAction(analyticsManager, navController, 0),
            NavigateAction(navController, 4),
            null,
        )
    }
}
