/*
 * Registers a path route whose content, composed for a back-stack entry, renders the guides screen
 * without reading anything from that entry.
 */
package app.guides3

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent

/**
 * Navigation route "GuidesB_screen" that shows [GuidesScreen].
 */
object GuidesBScreen : NavRoute.PathRoute("GuidesB_screen"), ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        GuidesScreen()
    }
}
