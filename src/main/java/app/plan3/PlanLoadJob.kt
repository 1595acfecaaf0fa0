package app.plan3

import app.mvi.StateViewModel.Transaction
import kotlinx.coroutines.coroutineScope
import ui.complete.ShowSuccessToast

suspend fun loadPlan(
    vm: PlanViewModel,
    forceRefresh: Boolean,
    transaction: Transaction
) {
    // Returns only after the refresh job ends. A failure there is rethrown, and then neither the
    // toast nor the info state is sent.
    coroutineScope {
        refreshPlan(vm, forceRefresh)
    }
    vm.sendEffect(transaction, ShowSuccessToast())
    vm.showInfoState(transaction)
}
