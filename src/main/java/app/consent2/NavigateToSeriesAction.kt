/*
 * Destination that opens the series preview for the series in a home category event, passing the
 * series id, an auto-join flag and the MAIN start point key as navigation arguments.
 */
package app.consent2

import app.home2.HomeEvent
import app.navigation.StartPoint
import app.navigation.compose.Destination
import app.navigation.host.NavController2
import app.nps.compose.SeriesPreviewScreen

class NavigateToSeriesAction(
    private val type: Int,
    private val event: HomeEvent.CategoryEvent,
) : Destination {

    override fun navigate(navController: NavController2) {
        when (type) {
            // Type 0 requires an OnJoinClick event and sets arg_auto_join to true; any other event
            // subtype makes the cast throw ClassCastException.
            0 -> {
                SeriesPreviewScreen.navigateWithArgs(
                    navController,
                    arrayOf(
                        "arg_series_id" to (event as HomeEvent.CategoryEvent.OnJoinClick).seriesId,
                        "arg_auto_join" to true,
                        "arg_start_point" to StartPoint.MAIN.key,
                    ),
                )
            }
            else -> {
                // Every other type requires an OnSeriesClick event and opens the preview with
                // auto-join off.
                SeriesPreviewScreen.navigateWithArgs(
                    navController,
                    arrayOf(
                        "arg_series_id" to (event as HomeEvent.CategoryEvent.OnSeriesClick).seriesId,
                        "arg_auto_join" to false,
                        "arg_start_point" to StartPoint.MAIN.key,
                    ),
                )
            }
        }
    }
}
