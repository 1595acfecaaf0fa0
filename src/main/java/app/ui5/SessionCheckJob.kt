/*
 * Reads the first subscribed value once. When it is false, it sends a NavigateTo effect whose
 * NavRouteAction kind 0 leads to the paywall; otherwise it sends nothing.
 */
package app.ui5

import kotlinx.coroutines.flow.first
import app.mvi.StateViewModel
import app.workout.player.PlayerEvent

class SessionCheckJob(private val viewModel: VideoViewModel) {
    suspend fun run(transaction: StateViewModel.Transaction) {
        if (!viewModel.subscriptionRepository.subscribedFlow().first()) {
            StateViewModel.sendEffect(
                viewModel,
                transaction,
                PlayerEvent.NavigateTo(NavRouteAction(viewModel, 0))
            )
        }
    }
}
