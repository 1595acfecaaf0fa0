/*
 * Defines the series collection navigation route with one string argument, turns that argument
 * back into a SeriesFilter and renders that filter's collection tab.
 */
package app.collection

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui6.throwMissingArgument
import app.collection.paging.SeriesFilter

object SeriesCollectionScreen :
    NavRoute.ArgumentRoute("series_collection"),
    ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        // The argument is matched against each SeriesFilter key; a missing argument and a key that
        // no entry matches both end in throwMissingArgument.
        val seriesType = arguments?.getString("ARG_SERIES_TYPE")?.let { seriesKey ->
            SeriesFilter.entries.find { it.key == seriesKey }
        } ?: throwMissingArgument("ARG_SERIES_TYPE")
        renderCollectionTab(tab = seriesType)
    }

    override fun navArguments(): List<NamedNavArgument> = listOf(
        navArgument("ARG_SERIES_TYPE") { type = NavType.StringType }
    )
}
