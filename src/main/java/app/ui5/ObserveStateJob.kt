/*
 * Passes a kind-0 StateChangeHandler, bound to this transaction, to the view model's
 * runWithSession.
 */
package app.ui5

import app.mvi.StateViewModel
import app.workout.player.PlayerEvent2
import app.workout.player.PlayerEvent
import app.workout.player.OblaNiaState

class ObserveStateJob(private val viewModel: VideoViewModel) {
    suspend fun run(transaction: StateViewModel<OblaNiaState, PlayerEvent2, PlayerEvent>.Transaction) {
        viewModel.runWithSession(StateChangeHandler(transaction, viewModel, 0))
    }
}
