package app.analytics.plan

import app.navigation.PlanType
import analytics.core.AnalyticsEvent
import analytics.core.SemanticVersion
import analytics.core.ParamsVersion

/**
 * Analytics event "plan_selection__new_plan__click" with the keys of the source and the new plan.
 */
class PlanNewPlanClickEvent(
    newPlan: PlanType,
    source: PlanScreenSource
) : AnalyticsEvent(
    "plan_selection__new_plan__click",
    ParamsVersion(SemanticVersion(1)),
    mapOf(
        Pair("source", source.key),
        Pair("new_plan", newPlan.key)
    )
)
