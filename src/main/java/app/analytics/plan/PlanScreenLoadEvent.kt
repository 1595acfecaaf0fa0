package app.analytics.plan

import app.navigation.PlanType
import events.AnalyticsEvent
import events.SemanticVersion
import maps.MapUtils
import shared.HashUtils

/**
 * Analytics event "plan_selection__screen__load" with the keys of the source and the current plan.
 */
class PlanScreenLoadEvent(
    currentPlan: PlanType,
    source: PlanScreenSource
) : AnalyticsEvent(
    "plan_selection__screen__load",
    SemanticVersion(1).let { HashUtils.eventVersion(it, "version", it) },
    MapUtils.mapOfPairs(
        Pair("source", source.key),
        Pair("current_plan", currentPlan.key)
    )
)
