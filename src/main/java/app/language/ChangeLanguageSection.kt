/*
 * Binds the path route "change_language" to composable content that renders HistoryScreen for its
 * back-stack entry.
 */
package app.language

import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import app.navigation.compose.NavRoute.PathRoute
import app.ui.connectivity.ComposableRouteContent
import app.language.LanguageScreen as HistoryScreen

object ChangeLanguageSection : PathRoute("change_language"), ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        HistoryScreen()
    }
}
