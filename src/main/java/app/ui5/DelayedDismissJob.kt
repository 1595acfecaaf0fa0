package app.ui5

import kotlinx.coroutines.delay
import app.mvi.StateViewModel

class DelayedDismissJob(private val viewModel: VideoViewModel) {
    suspend fun run(transaction: StateViewModel.Transaction) {
        // Cancelling the coroutine during this delay means auto-resume is never turned off.
        delay(5000L)
        viewModel.setPlaybackAutoResume(transaction, false)
    }
}
