/*
 * Stops the player and pops the back stack, clearing the cache first when paused.
 */
package app.course.player

import app.course.player2.CourseVideoPlayerState
import app.course.player2.NavigateEvent
import app.course.player.PlayerTransaction as Transaction
import app.navigation.compose.Destination

internal suspend fun VideoPlayerViewModel.conditionalPauseCoroutine(transaction: Transaction) {
    // The cache clear happens before the launchAsync block is started.
    if (isPaused) {
        dropCacheInteractor.repository.clearCache()
    }
    launchAsync(transaction) {
        val state = ((currentState() as CourseVideoPlayerState).exoPlayerState)
        state?.stop()
        sendEffect(NavigateEvent(Destination { it.popBackStack() }))
    }
}
