/*
 * Refreshes the plan first. Because coroutineScope waits for refreshPlan and the job it launches,
 * the success toast and the switch to the info state come only after that refresh has finished.
 */
package app.plan3

import ui.complete.FeedbackListener
import ui.complete.FeedbackPresenter
import ui.complete.PlanCompleteState
import app.mvi.StateViewModel
import kotlinx.coroutines.coroutineScope
import ui.complete.ShowSuccessToast

internal suspend fun loadPlan(
    vm: PlanViewModel,
    forceRefresh: Boolean,
    transaction: StateViewModel<PlanCompleteState, FeedbackPresenter, FeedbackListener>.Transaction
) {
    coroutineScope {
        refreshPlan(vm, forceRefresh)
    }
    transaction.sendEffect(ShowSuccessToast())
    vm.showInfoState(transaction)
}
