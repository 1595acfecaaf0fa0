/*
 * Declares the "wb_difficulty" navigation route, which shows DifficultyScreen for its back stack
 * entry.
 */
package app.booking.ui

import app.ui6.DifficultyScreen
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent

object DifficultyMenuItem : NavRoute.PathRoute("wb_difficulty"), ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        DifficultyScreen()
    }
}
