/*
 * Resumes playback, hides the exit dialog and shows the controls, in that order, for the given
 * transaction.
 */
package app.course.player

import app.course.model.PlaybackAction
import app.course.player2.ChangeControlsVisibility
import app.course.player.PlayerTransaction as Transaction

internal suspend fun VideoPlayerViewModel.resumePlaybackCoroutine(transaction: Transaction) {
    sendPlayerCommand(transaction, PlaybackAction.RESUME)
    transaction.modify { copy(showExitDialog = false) }
    handleEvent(ChangeControlsVisibility(true))
}
