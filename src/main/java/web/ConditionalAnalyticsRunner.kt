package web

import app.datastore2.readOrDefault
import app.preferences.AppPreferences
import app.program.ProgramKind
import app.user2.WebUserAnalyticsFetcher

class ConditionalAnalyticsRunner(
    private val preferences: AppPreferences,
    private val getWebUserAnalyticsInteractor: WebUserAnalyticsFetcher
) {
    suspend fun runIfEnabled(): Boolean {
        // The lambda defers the fetch until it is called; true for a web funnel branch that is a ProgramKind key.
        val check: suspend () -> Boolean = { getWebUserAnalyticsInteractor.fetchAnalytics()?.branch.let { branch -> ProgramKind.entries.any { it.key == branch } } }
        // The flag is read first, so analytics are fetched only when menopauseFlow is on.
        if (!preferences.menopauseFlow.readOrDefault()) return false
        return check()
    }
}
