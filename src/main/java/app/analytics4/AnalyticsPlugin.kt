package app.analytics4

import analytics.AnalyticsManager
import kotlinx.coroutines.CoroutineScope

/** A step every analytics event passes through on its way to the providers. */
interface AnalyticsPlugin {
    fun process(analyticsManager: AnalyticsManager, event: AnalyticsEvent2): AnalyticsEvent2

    suspend fun start(analyticsManager: AnalyticsManager, scope: CoroutineScope)
}
