package actions

import app.config2.WorkoutCategory
import app.errors.Series
import app.navigation.compose.Destination
import app.selnoto.SelnoToDestination

/**
 * seriescache: where the player goes after a series workout, by [kind]. CacheWorkoutSeries names only kind 2: the
 * series just completed, its series-done screen (series_complete) in place of the player.
 */
class SeriesNavAction(private val series: Series, val kind: Int) : Destination {
    override fun navigate(navController: androidx.navigation.NavController) {
        navController.popBackStack()
        SelnoToDestination.navigate(
            navController,
            SelnoToDestination.ARG_SERIES_ID to series.id,
            SelnoToDestination.ARG_SERIES_USER_ID to series.userSeriesId,
            SelnoToDestination.ARG_IS_MEDITATION to (series.type == WorkoutCategory.MEDITATION),
        )
    }
}
