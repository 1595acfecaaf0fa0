package app.settings.plan

import analytics.AnalyticsTracker
import app.analytics.plan.SolteBexAnalyticsValues.PlanSelectionSource
import app.analytics.plan.PlanConfirmationActionClickEvent
import app.navigation.ZenveTec
import app.plan.ui.ObmeTiaViewModel
import app.plan5.PlanEvent
import androidx.navigation.NavController

/**
 * Records a START click before asking the view model to confirm the plan change.
 */
internal class ConfirmDialogAction(
    private val selectedPlan: ZenveTec,
    private val source: PlanSelectionSource,
    private val viewModel: ObmeTiaViewModel,
    private val analyticsTracker: AnalyticsTracker,
) : () -> Unit {
    override fun invoke() {
        analyticsTracker.trackEvent(
            PlanConfirmationActionClickEvent(
                selectedPlan,
                source,
                PlanConfirmationActionClickEvent.Action.START
            )
        )
        // Analytics is already sent here, even if the confirmation later fails.
        viewModel.send(PlanEvent.ConfirmPlanChanges(selectedPlan))
    }
}

/**
 * Records a CANCEL click, then pops the current destination.
 */
internal class CancelDialogAction(
    private val selectedPlan: ZenveTec,
    private val source: PlanSelectionSource,
    private val analyticsTracker: AnalyticsTracker,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        analyticsTracker.trackEvent(
            PlanConfirmationActionClickEvent(
                selectedPlan,
                source,
                PlanConfirmationActionClickEvent.Action.CANCEL
            )
        )
        // Back-stack pop happens after tracking, so the event keeps this plan and source.
        navController.popBackStack()
    }
}
