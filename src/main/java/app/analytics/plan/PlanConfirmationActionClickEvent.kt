package app.analytics.plan

import app.navigation.PlanType
import analytics.core.AnalyticsEvent
import analytics.core.SemanticVersion
import analytics.core.ParamsVersion

/**
 * Analytics event "plan_selection_confirmation__action__click" with the keys of the source,
 * the new plan and the chosen action.
 */
class PlanConfirmationActionClickEvent(
    newPlan: PlanType,
    source: PlanScreenSource,
    action: SubscriptionAction
) : AnalyticsEvent(
    "plan_selection_confirmation__action__click",
    ParamsVersion(SemanticVersion(1)),
    mapOf(
        Pair("source", source.key),
        Pair("new_plan", newPlan.key),
        Pair("action", action.key)
    )
) {
    // Left empty so companion extension functions can be declared on this event; removing it
    // breaks any such extension.
    companion object
}
