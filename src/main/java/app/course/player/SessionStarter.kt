package app.course.player

import app.course.player2.CourseVideoPlayerState
import app.course.player2.NavigateEvent
import app.mvi.StateViewModel.Transaction

/**
 * The old player is released before navigating away; if none exists, navigation still happens.
 */
internal fun VideoPlayerViewModel.SessionStarter(
    controller: VideoPlayerViewModel
): (suspend (Transaction) -> Unit) = { s ->
    (s.currentState() as CourseVideoPlayerState).exoPlayerState?.release()
    controller.sendEffect(s, NavigateEvent(ReadyAction(controller, 1)))
}
