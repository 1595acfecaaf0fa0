/*
 * Logs a screen-load analytics event after a short delay, naming the filter at the given tab
 * position.
 */
package app.collection

import app.utils.logScreen
import analytics.AnalyticsManager
import app.collection.paging.SeriesFilter
import kotlinx.coroutines.delay

class SeriesScreenLoadAnalyticsCoroutine(
    private val analytics: AnalyticsManager,
    private val tabPosition: Int,
) {

    suspend fun load() {
        delay(100L)
        analytics.logScreen(
            "series_collection__screen__load",
            *kotlin.arrayOf(
                "state" to SeriesFilter.entries.find { it.tabPosition == tabPosition }?.key
            )
        )
    }
}
