package app.analytics.plan

import app.navigation.PlanType
import analytics.core.AnalyticsEvent
import analytics.core.SemanticVersion
import analytics.core.ParamsVersion

/**
 * Analytics event "plan_selection__screen__load" with the keys of the source and the current plan.
 */
class PlanScreenLoadEvent(
    currentPlan: PlanType,
    source: PlanScreenSource
) : AnalyticsEvent(
    "plan_selection__screen__load",
    ParamsVersion(SemanticVersion(1)),
    mapOf(
        Pair("source", source.key),
        Pair("current_plan", currentPlan.key)
    )
)
