package app.analytics.plan

import app.navigation.PlanType
import events.AnalyticsEvent
import events.SemanticVersion
import maps.MapUtils
import shared.HashUtils

/**
 * Analytics event "plan_selection__new_plan__click" with the keys of the source and the new plan.
 */
class PlanNewPlanClickEvent(
    newPlan: PlanType,
    source: PlanScreenSource
) : AnalyticsEvent(
    "plan_selection__new_plan__click",
    SemanticVersion(1).let { HashUtils.eventVersion(it, "version", it) },
    MapUtils.mapOfPairs(
        Pair("source", source.key),
        Pair("new_plan", newPlan.key)
    )
)
