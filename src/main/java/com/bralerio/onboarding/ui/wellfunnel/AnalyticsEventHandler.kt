/*
 * Sends analytics events to AnalyticsManager. A name longer than 40 characters is cut to its first
 * 40 and the full name is reported as an IllegalArgumentException.
 */
package com.bralerio.onboarding.ui.wellfunnel

import analytics.AnalyticsManager
import errors.ErrorReporter

class AnalyticsEventHandler(
    private val analyticsManager: AnalyticsManager,
) : Function2<String, Map<String, Any?>?, Unit> {
    override fun invoke(
        event: String,
        params: Map<String, Any?>?,
    ) {
        // A 45-character name is tracked under its first 40 characters; a name of exactly 40
        // passes unchanged.
        if (event.length > 40) {
            // Event names longer than 40 characters are truncated and reported
            val eventName = event.substring(0, 40)

            analyticsManager.trackEvent(
                event = eventName,
                params = params,
            )

            val throwable = IllegalArgumentException("Event name is too long: $event (${event.length})")
            // The event has already been tracked at this point; if no handler is set, the report
            // is dropped.
            ErrorReporter.handler?.invoke(throwable)
        } else {
            analyticsManager.trackEvent(
                event = event,
                params = params,
            )
        }
    }
}
