package app.analytics.plan

import app.navigation.PlanType
import analytics.core.AnalyticsEvent
import analytics.core.SemanticVersion
import analytics.core.ParamsVersion

/**
 * Analytics event "plan_selection_confirmation__screen__load" with the keys of the source
 * and the new plan.
 */
class PlanConfirmationScreenLoadEvent(
    newPlan: PlanType,
    source: PlanScreenSource
) : AnalyticsEvent(
    "plan_selection_confirmation__screen__load",
    ParamsVersion(SemanticVersion(1)),
    mapOf(
        Pair("source", source.key),
        Pair("new_plan", newPlan.key)
    )
) {
    // Left empty so companion extension functions can be declared on this event; removing it
    // breaks them.
    companion object
}
