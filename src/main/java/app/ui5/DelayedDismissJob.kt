/*
 * Waits five seconds, then turns playback auto-resume off through the view model inside the given
 * transaction.
 */
package app.ui5

import kotlinx.coroutines.delay
import app.mvi.StateViewModel
import app.workout.player.PlayerEvent2
import app.workout.player.PlayerEvent
import app.workout.player.OblaNiaState

class DelayedDismissJob(private val viewModel: VideoViewModel) {
    suspend fun run(transaction: StateViewModel<OblaNiaState, PlayerEvent2, PlayerEvent>.Transaction) {
        // 5000 ms; cancelling the coroutine during this wait skips the reset.
        delay(5000L)
        viewModel.setPlaybackAutoResume(transaction, false)
    }
}
