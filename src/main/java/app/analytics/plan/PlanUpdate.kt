package app.analytics.plan

import analytics.core.AnalyticsEvent
import analytics.core.SemanticVersion
import analytics.core.ParamsVersion

/**
 * Analytics event "plan_update" (version 1.1) carrying the given parameters.
 */
class PlanUpdate(paramsMap: Map<String, Any>) : AnalyticsEvent(
    "plan_update",
    ParamsVersion(SemanticVersion(1, 1)),
    paramsMap
) {
    // Left empty so companion extension functions can target this event.
    companion object
}
