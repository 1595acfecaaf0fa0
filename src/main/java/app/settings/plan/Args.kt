package app.settings.plan

import app.analytics.plan.SolteBexAnalyticsValues.PlanSelectionSource
import app.navigation.ZenveTec
import kotlinx.serialization.Serializable

/**
 * Serializable so it can travel as typed route arguments for the confirm dialog.
 */
@Serializable
data class Args(
    val selectedPlan: ZenveTec,
    val source: PlanSelectionSource,
)
