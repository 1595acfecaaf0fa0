/*
 * Registers the "home" destination with one nullable string argument holding a tab key, and shows
 * ObmeTiaContent for the tab it resolves. navigateTo writes a tab's key into that argument, and
 * Content reads it back.
 */
package app.navigation5

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navArgument
import androidx.navigation.NavType
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.navigation2.NavTab

object HomeRoute : NavRoute.ArgumentRoute("home"), ComposableRouteContent {

    private const val ARG_TAB_KEY: String = "arg_tab"

    @Composable
    override fun NavBackStackEntry.Content() {
        // A missing key, or one that matches no NavTab key, gives null, so the screen falls back
        // to NavTab.Home.
        val tab = arguments?.getString(ARG_TAB_KEY)?.let { s ->
            NavTab.values().firstOrNull { it.key == s }
        }
        ObmeTiaContent(tab ?: NavTab.Home)
    }

    override fun navArguments(): List<NamedNavArgument> = listOf(navArgument(ARG_TAB_KEY) {
        type = NavType.StringType
        nullable = true
    })

    fun navigateTo(navController: NavController, tab: NavTab, builder: NavOptionsBuilder.() -> Unit) = navigate(
        navController,
        ARG_TAB_KEY to tab.key,
        builder = builder
    )
}
