package app.analytics.plan

import app.navigation.PlanType
import events.AnalyticsEvent
import events.SemanticVersion
import maps.MapUtils
import shared.HashUtils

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
    SemanticVersion(1).let { HashUtils.eventVersion(it, "version", it) },
    MapUtils.mapOfPairs(
        Pair("source", source.key),
        Pair("new_plan", newPlan.key),
        Pair("action", action.key)
    )
) {
    // Left empty so companion extension functions can be declared on this event; removing it
    // breaks any such extension.
    companion object
}
