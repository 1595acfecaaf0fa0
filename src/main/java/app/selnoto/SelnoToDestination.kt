/*
 * Declares the series-complete route and renders its screen from the back-stack entry.
 * navArguments registers two integer arguments and one boolean under the constants below. Content
 * reads them back from the entry's arguments bundle under the same keys and hands the three values
 * to EventScreen in order: series id, user series id, meditation flag.
 */
package app.selnoto

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui6.throwMissingArgument

object SelnoToDestination : NavRoute.ArgumentRoute("series_complete"),
    ComposableRouteContent {

    const val ARG_SERIES_ID = "arg_series"
    const val ARG_SERIES_USER_ID = "arg_series_user_id"
    const val ARG_IS_MEDITATION = "arg_is_meditation"

    /**
     * Each key and type here must match the getter used in Content. An integer read with
     * getBoolean, or a renamed key, would silently yield a default value instead of failing.
     */
    override fun navArguments(): List<NamedNavArgument> {
        return listOf(
            navArgument(ARG_SERIES_ID) { type = NavType.IntType },
            navArgument(ARG_SERIES_USER_ID) { type = NavType.IntType },
            navArgument(ARG_IS_MEDITATION) { type = NavType.BoolType },
        )
    }

    @Composable
    override fun NavBackStackEntry.Content() {
        // A missing arguments bundle is reported with the name of the requested argument
        val seriesId = (arguments ?: throwMissingArgument(ARG_SERIES_ID)).getInt(ARG_SERIES_ID)
        val userSeriesId = (arguments ?: throwMissingArgument(ARG_SERIES_USER_ID)).getInt(ARG_SERIES_USER_ID)
        val isMeditation = (arguments ?: throwMissingArgument(ARG_IS_MEDITATION)).getBoolean(ARG_IS_MEDITATION)
        EventScreen(seriesId, userSeriesId, isMeditation)
    }
}
