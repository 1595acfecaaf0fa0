package app.booking.ui

import androidx.compose.runtime.Composable
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui6.ViewModelScreen

/**
 * Registered under route path "wb_savasana"; ViewModelScreen supplies the whole body.
 */
object SavasanaScreen : NavRoute.PathRoute("wb_savasana"), ComposableRouteContent {
    @Composable
    override fun G3.j_2.Content() {
        ViewModelScreen()
    }
}
