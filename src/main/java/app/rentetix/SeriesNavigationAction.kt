/*
 * Opens the series preview screen for one series, passing its id, whether to join automatically,
 * and the continue-activity route key as the start point.
 */
package app.rentetix

import androidx.navigation.NavController
import app.navigation.NavigationRoute
import app.navigation.compose.Destination
import app.nps.compose.SeriesPreviewScreen

class SeriesNavigationAction(
    val seriesId: Int,
    val autoJoin: Boolean
) : Destination {
    override fun navigate(navController: NavController) {
        SeriesPreviewScreen.navigate(
            navController,
            Pair("arg_series_id", seriesId),
            Pair("arg_auto_join", autoJoin),
            Pair("arg_start_point", NavigationRoute.CONTINUE_ACTIVITY.key),
        )
    }
}
