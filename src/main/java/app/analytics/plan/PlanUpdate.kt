package app.analytics.plan

import events.AnalyticsEvent
import events.SemanticVersion
import shared.HashUtils

/**
 * Analytics event "plan_update" (version 1.1) carrying the given parameters.
 */
class PlanUpdate(paramsMap: Map<String, Any>) : AnalyticsEvent(
    "plan_update",
    SemanticVersion(1, 1).let { HashUtils.eventVersion(it, "version", it) },
    paramsMap
) {
    // Left empty so companion extension functions can target this event.
    companion object
}
