package app.ui5

import app.mvi.StateViewModel

class ObserveStateJob(private val viewModel: VideoViewModel) {
    suspend fun run(transaction: StateViewModel.Transaction) {
        // Kind 0 finishes the workout, handles pending work, or toggles the interrupt overlay.
        viewModel.runWithSession(StateChangeHandler(transaction, viewModel, 0))
    }
}
