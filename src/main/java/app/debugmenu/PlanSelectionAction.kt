/*
 * Lowers the fitness level for the short plan type, then emits plan-selected and reset events in
 * that order.
 */
package app.debugmenu

import app.function.UserSessionManager
import app.plan.PlanType

class PlanSelectionAction(private val viewModel: DebugMenuViewModel) {
    suspend operator fun invoke() {
        (viewModel.environment as UserSessionManager).run {
            generateNewPlanInteractor.updateFitnessLevel(
                increase = false,
                PlanType.SHORT_PLAN_TYPE
            )
        }
        viewModel.planSelectedEvents.emit(Unit)
        viewModel.resetEvents.emit(Unit)
    }
}
