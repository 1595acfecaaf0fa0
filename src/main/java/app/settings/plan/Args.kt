/*
 * Serializable route arguments that carry the chosen plan and the source screen, decoded by the
 * confirm dialog route.
 */
package app.settings.plan

import app.analytics.plan.PlanScreenSource as PlanSelectionSource
import app.navigation.PlanType as ZenveTec
import kotlinx.serialization.Serializable

@Serializable
data class Args(
    val selectedPlan: ZenveTec,
    val source: PlanSelectionSource,
)
