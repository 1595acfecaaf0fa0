/*
 * Registers the "wb_focus_zones" path as a navigation route whose content is only ViewModelHost,
 * reading nothing from the back stack entry.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui6.ViewModelHost

object FocusZonesScreen : NavRoute.PathRoute("wb_focus_zones"), ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        ViewModelHost()
    }
}
