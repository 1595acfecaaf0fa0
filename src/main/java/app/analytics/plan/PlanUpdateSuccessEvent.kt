package app.analytics.plan

import app.navigation.PlanType
import analytics.core.AnalyticsEvent
import analytics.core.SemanticVersion
import analytics.core.ParamsVersion

/**
 * Analytics event "plan_selection__update_success" with the key of the new plan.
 */
class PlanUpdateSuccessEvent(
    newPlan: PlanType
) : AnalyticsEvent(
    "plan_selection__update_success",
    ParamsVersion(SemanticVersion(1)),
    mapOf("new_plan" to newPlan.key)
)
