package app.workout.complete

import analytics.AnalyticsManager
import app.navigation.compose.Destination
import app.ui6.AppUtils

// seriescache: the members CacheWorkoutSeries calls, in the form it calls them, on the app's classes of the same work.

/** Where the player goes after a series workout. */
internal typealias WorkoutNavAction = Destination

/** The user left (here: completed) series [seriesId], at the analytics backends. */
internal fun AppUtils.removeUserSeries(analyticsManager: AnalyticsManager, seriesId: Int) =
    with(this) { analyticsManager.removeUserSeries(seriesId) }
