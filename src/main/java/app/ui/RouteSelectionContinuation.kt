/*
 * After route selection, a "wallpilates" analytics branch launches LoadPlanCoroutine with reset
 * enabled. Any other branch, or null analytics, sends a NavigationAction(0) effect, which pops the
 * back stack.
 */
package app.ui

import app.coroutines.state.CoroutineState
import app.mvi.StateViewModel
import app.contract.DestinationWrapper

class RouteSelectionContinuation(
    private val viewModel: PersonalisedPlanViewModel
) {
    suspend operator fun invoke(transaction: StateViewModel.Transaction, coroutineState: CoroutineState) {
        val webUserAnalytics = viewModel.webUserAnalyticsInteractor.fetchAnalytics()
        if (webUserAnalytics?.branch == "wallpilates") {
            viewModel.launchInTransaction(transaction, reset = true, block = LoadPlanCoroutine(viewModel, null))
        } else {
            viewModel.sendEffect(transaction, DestinationWrapper(NavigationAction(0)))
        }
    }
}
