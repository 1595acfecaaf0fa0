/*
 * Holds the activity API along with three string-keyed stores, each built with a ten-minute
 * Duration; page fetches use the API, and HistoryClearer empties the stores.
 */
package history

import activity.api.ActivityApi
import app.startup.Bootstrap
import java.time.Duration

class HistoryRepository(
    internal val historyApiService: ActivityApi
) {
    val entryCache = Bootstrap<String, ActivityHistoryEntry>(Duration.ofMinutes(10))
    val summaryCache = Bootstrap<String, ActivitySummary>(Duration.ofMinutes(10))
    val statsCache = Bootstrap<String, ActivityStats>(Duration.ofMinutes(10))
}
