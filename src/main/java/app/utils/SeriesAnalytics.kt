package app.utils

import analytics.AnalyticsManager
import analytics.core.AnalyticsEvent
import app.ui6.AppUtils

/** Logs a screen's (or a tap's) analytics event. */
fun AnalyticsManager.logScreen(event: AnalyticsEvent) = track(event)

/** The user joined series [seriesId]: app.ui6.AppUtils.addUserSeries (the backends' series ids, the user-series event). */
fun AnalyticsManager.addUserSeries(seriesId: Int) = with(AppUtils) { addUserSeries(seriesId) }

/** The user left series [seriesId]: app.ui6.AppUtils.removeUserSeries. */
fun AnalyticsManager.removeUserSeries(seriesId: Int) = with(AppUtils) { removeUserSeries(seriesId) }

/** Logs screen [screenAlias] with [params]: app.ui6.AppUtils.logScreen (version=DEFAULT first). */
fun AnalyticsManager.logScreen(screenAlias: String, vararg params: Pair<String, Any?>) =
    with(AppUtils) { logScreen(screenAlias, *params) }
