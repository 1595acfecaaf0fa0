/*
 * Registers a path route named "whats_new" whose composable content, drawn for its back stack
 * entry, is just whatever previewActionSheet renders.
 */
package app.feedback.ui

import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui6.previewActionSheet

object WhatsNewDestination : NavRoute.PathRoute("whats_new"), ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        previewActionSheet()
    }
}
