package app.ui6

import analytics.AnalyticsTracker
import analytics.core.AnalyticsEvent

/** Sends a typed analytics event through the tracker (as [AnalyticsDispatcher.track]). */
fun AnalyticsTracker.track(event: AnalyticsEvent) = AnalyticsDispatcher.track(this, event)
