/*
 * Logs a deletion event and waits on awaitFlush before resetting analytics, then runs each
 * injected cleaner.
 */
package app.user2

import analytics.AnalyticsManager
import cleanup.DataCleaner

class DeleteUserInteractor(
    private val cleaners: Set<DataCleaner>,
    private val analyticsManager: AnalyticsManager,
) {
    /**
     * With this constructor the cleaner set is empty, so deletion only touches analytics.
     */
    constructor(analyticsManager: AnalyticsManager) : this(emptySet(), analyticsManager)

    suspend fun deleteUser() {
        analyticsManager.trackEvent("user_delete")
        analyticsManager.awaitFlush()

        analyticsManager.reset()

        cleaners.forEach { it.clean() }
    }
}
