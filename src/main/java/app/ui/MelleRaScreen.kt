package app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent

/**
 * Route of the welcome intro screen.
 */
class MelleRaScreen private constructor() :
    NavRoute.PathRoute(path = "welcome_intro_screen"), ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        Screen()
    }

    /**
     * The private constructor leaves melleRaScreen as the only instance of this route.
     */
    companion object {
        val melleRaScreen = MelleRaScreen()
    }
}
