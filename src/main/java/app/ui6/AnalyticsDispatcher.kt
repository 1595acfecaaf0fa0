package app.ui6

import analytics.AnalyticsManager
import analytics.AnalyticsTracker
import analytics.core.AnalyticsEvent

/**
 * Sends a typed analytics event (name, schema version and params) through the analytics manager,
 * to every provider.
 */
object AnalyticsDispatcher {
    @JvmStatic
    fun dispatch(analyticsManager: AnalyticsManager, event: AnalyticsEvent) = analyticsManager.logEvent(event)

    @JvmStatic
    fun dispatch(analyticsTracker: AnalyticsTracker, event: AnalyticsEvent) = dispatch(analyticsTracker.analytics, event)

    @JvmStatic
    fun track(analyticsManager: AnalyticsManager, event: AnalyticsEvent) = dispatch(analyticsManager, event)

    @JvmStatic
    fun track(analyticsTracker: AnalyticsTracker, event: AnalyticsEvent) = dispatch(analyticsTracker, event)

    @JvmStatic
    fun logEvent(analyticsManager: AnalyticsManager, event: AnalyticsEvent) = dispatch(analyticsManager, event)

    @JvmStatic
    fun trackEvent(analyticsManager: AnalyticsManager, event: AnalyticsEvent) = dispatch(analyticsManager, event)
}

/** Sends [event] to every provider; see [AnalyticsDispatcher]. */
fun AnalyticsManager.dispatch(event: AnalyticsEvent) = AnalyticsDispatcher.dispatch(this, event)
