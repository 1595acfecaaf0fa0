package app.utils

import analytics.AnalyticsManager
import analytics.core.AnalyticsEvent

/** Logs a screen's (or a tap's) analytics event. */
fun AnalyticsManager.logScreen(event: AnalyticsEvent) = track(event)

/** The user joined series [seriesId]: the user-series event (as app.ui6.AppUtils.addUserSeries sends it). */
fun AnalyticsManager.addUserSeries(seriesId: Int) {
    trackEventWithPairs("user___series", "action" to "append", "series_id" to seriesId)
}

/** The user left series [seriesId]: the user-series event (as app.ui6.AppUtils.removeUserSeries sends it). */
fun AnalyticsManager.removeUserSeries(seriesId: Int) {
    trackEventWithPairs("user___series", "action" to "remove", "series_id" to seriesId)
}

/** Logs screen [screenAlias] with [params] (version=DEFAULT first, as app.ui6.AppUtils.logScreen does). */
fun AnalyticsManager.logScreen(screenAlias: String, vararg params: Pair<String, Any?>) {
    trackEventWithPairs(screenAlias, "version" to "DEFAULT", *params)
}
