package app.analytics.plan

import app.navigation.PlanType
import events.AnalyticsEvent
import events.SemanticVersion
import shared.HashUtils

/**
 * Analytics event "plan_selection__update_success" with the key of the new plan.
 */
class PlanUpdateSuccessEvent(
    newPlan: PlanType
) : AnalyticsEvent(
    "plan_selection__update_success",
    SemanticVersion(1).let { HashUtils.eventVersion(it, "version", it) },
    HashUtils.mapOfEntry("new_plan", newPlan.key)
)
