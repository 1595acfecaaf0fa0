package app.course.player

import app.course.player2.CourseVideoPlayerState
import app.course.player2.NavigateEvent
import app.mvi.StateViewModel.Transaction
import app.ui.NavigationAction

internal suspend fun VideoPlayerViewModel.conditionalPauseCoroutine(transaction: Transaction) {
    if (isPaused) {
        dropCacheInteractor.invoke()
    }
    // Stop and navigation run as a separate async job, whether or not the cache was dropped.
    launchAsync(transaction) {
        val state = ((currentState() as CourseVideoPlayerState).exoPlayerState)
        state?.stop()
        sendEffect(NavigateEvent(NavigationAction.LESSON_LIST))
    }
}
