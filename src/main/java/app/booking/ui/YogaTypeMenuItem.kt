/*
 * Declares the "wb_yoga_type" navigation route, which shows the exercise category picker from
 * SelectionScreens.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent

object YogaTypeMenuItem : NavRoute.PathRoute("wb_yoga_type"), ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        SelectionScreens.ScreenContent()
    }
}
