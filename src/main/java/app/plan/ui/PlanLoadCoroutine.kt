/*
 * Regenerates the plan from edited settings, then refreshes dependent data and reports the outcome
 * as effects. Generation runs first; the reload and user refresh follow only if it succeeds, and
 * Finished is sent after either outcome.
 */
package app.plan.ui

import app.consent.state.SolteBexSettings
import app.mvi.StateViewModel
import app.plan.data.PlanUpdateException
import app.plan5.Finished
import app.plan5.ObmeTiaState
import app.plan5.PlanUpdated
import app.plan5.UnexpectedNetworkError
import kotlin.coroutines.cancellation.CancellationException

internal class UpdatePlanAction(
    private val viewModel: ObmeTiaViewModel,
    private val settings: SolteBexSettings
) {

    suspend operator fun invoke(transaction: StateViewModel.Transaction<ObmeTiaState>) {
        try {
            viewModel.updateObmeTiaInteractor.generatePlan(
                solteBexSettings = settings,
                forceRegenerate = true
            )
            // Reloads only when the saved plan is active and the current state grants access to
            // it.
            if (settings.isActivePlan && transaction.currentState().hasAccessToPlan) {
                viewModel.getSolteBexInteractor.loadSolteBex(false)
            }
            val stateChanged = viewModel.isStateChanged(settings)
            if (stateChanged) {
                viewModel.syncUserInteractor.refreshUser()
            }
            viewModel.sendEffect(transaction, PlanUpdated(null))
        } catch (cause: Throwable) {
            // Rethrows cancellation so the coroutine stops; Finished is then not sent.
            if (cause is CancellationException) throw cause
            // A PlanUpdateException from any step in the try is reported through PlanUpdated;
            // every other failure becomes UnexpectedNetworkError.
            val effect = if (cause is PlanUpdateException) {
                PlanUpdated(cause)
            } else {
                UnexpectedNetworkError(cause)
            }
            viewModel.sendEffect(transaction, effect)
        }
        viewModel.sendEffect(transaction, Finished)
    }
}
