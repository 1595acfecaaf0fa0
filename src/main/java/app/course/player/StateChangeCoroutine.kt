/*
 * Maps lifecycle events to player commands: pause on ON_PAUSE, and show the controls then resume
 * on ON_RESUME; every other event is ignored.
 */
package app.course.player

import androidx.lifecycle.Lifecycle
import app.course.model.PlaybackAction
import app.course.player2.ChangeControlsVisibility
import app.course.player.PlayerTransaction as Transaction

internal suspend fun VideoPlayerViewModel.stateChangeCoroutine(
    lifecycleEvent: Lifecycle.Event,
    transaction: Transaction
) {
    when (lifecycleEvent) {
        Lifecycle.Event.ON_PAUSE -> sendPlayerCommand(transaction, PlaybackAction.PAUSE)
        Lifecycle.Event.ON_RESUME -> {
            // The controls are shown before playback resumes.
            handleEvent(ChangeControlsVisibility(true))
            sendPlayerCommand(transaction, PlaybackAction.RESUME)
        }
        else -> Unit
    }
}
