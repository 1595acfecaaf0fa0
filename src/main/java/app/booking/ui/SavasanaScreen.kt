/*
 * Registers the "wb_savasana" path as a navigation route whose content is only ViewModelScreen,
 * reading nothing from the back stack entry.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui6.ViewModelScreen

object SavasanaScreen : NavRoute.PathRoute("wb_savasana"), ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        ViewModelScreen()
    }
}
