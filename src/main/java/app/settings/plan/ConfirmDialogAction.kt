/*
 * Button callbacks for the plan confirmation dialog. Both first log
 * PlanConfirmationActionClickEvent with the same plan and source, and they differ only in
 * SubscriptionAction, START or CANCEL. Confirm then sends ConfirmPlanChanges to the view model.
 * Cancel pops the back stack, which closes the dialog without a plan event.
 */
package app.settings.plan

import analytics.AnalyticsTracker
import app.analytics.plan.PlanScreenSource as PlanSelectionSource
import app.analytics.plan.SubscriptionAction
import app.ui6.track
import app.analytics.plan.PlanConfirmationActionClickEvent
import app.navigation.PlanType as ZenveTec
import app.plan.ui.ObmeTiaViewModel
import app.plan5.PlanEvent
import androidx.navigation.NavController

internal class ConfirmDialogAction(
    private val selectedPlan: ZenveTec,
    private val source: PlanSelectionSource,
    private val viewModel: ObmeTiaViewModel,
    private val analyticsTracker: AnalyticsTracker,
) : () -> Unit {
    override fun invoke() {
        analyticsTracker.track(
            PlanConfirmationActionClickEvent(
                selectedPlan,
                source,
                SubscriptionAction.START
            )
        )
        // Tracking runs before this call, so the click is logged whatever the view model then does
        // with the event.
        viewModel.handleEvent(PlanEvent.ConfirmPlanChanges(selectedPlan))
    }
}

internal class CancelDialogAction(
    private val selectedPlan: ZenveTec,
    private val source: PlanSelectionSource,
    private val analyticsTracker: AnalyticsTracker,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        analyticsTracker.track(
            PlanConfirmationActionClickEvent(
                selectedPlan,
                source,
                SubscriptionAction.CANCEL
            )
        )
        // Pops the top back-stack entry, which closes the dialog and leaves the previous screen in
        // place.
        navController.popBackStack()
    }
}
