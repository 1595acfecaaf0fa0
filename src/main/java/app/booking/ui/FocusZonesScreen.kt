package app.booking.ui

import androidx.compose.runtime.Composable
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui6.ViewModelHost

/**
 * Registered under route path "wb_focus_zones"; ViewModelHost supplies the whole body.
 */
object FocusZonesScreen : NavRoute.PathRoute("wb_focus_zones"), ComposableRouteContent {
    @Composable
    override fun G3.j_2.Content() {
        ViewModelHost()
    }
}
