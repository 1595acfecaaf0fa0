package web

import app.datastore2.readOrDefault
import app.preferences.AppPreferences
import app.user2.WebUserAnalyticsFetcher

class DelayedAnalyticsRunner(
    private val preferences: AppPreferences,
    private val getWebUserAnalyticsInteractor: WebUserAnalyticsFetcher
) {
    suspend fun runIfEnabledDelayed(): Boolean {
        // The lambda defers the fetch until it is called; true for the web funnel's "summer" branch.
        val check: suspend () -> Boolean = { getWebUserAnalyticsInteractor.fetchAnalytics()?.branch == "summer" }
        // When shouldShowSummerBodyFlow is off, false is returned without fetching analytics.
        if (!preferences.shouldShowSummerBodyFlow.readOrDefault()) return false
        return check()
    }
}
