/*
 * Registers the GuidesA_screen path route, whose content for any back stack entry is FifthScreen.
 */
package app.offers

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent

object GuidesAScreen : NavRoute.PathRoute("GuidesA_screen"),
    ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        FifthScreen()
    }
}
