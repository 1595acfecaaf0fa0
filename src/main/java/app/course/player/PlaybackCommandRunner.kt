/*
 * Turns a PlaybackControl into a suspend action on a player transaction: pause and resume send
 * player commands, forward and rewind shift progress, and the two lesson-skip controls move
 * between playlist windows. All branches but FORWARD_VIDEO log the action against the controller's
 * current lesson index before acting. The transaction state must be a CourseVideoPlayerState,
 * since it is cast directly.
 */
package app.course.player

import app.course.model.PlaybackAction
import app.course.player2.CourseVideoPlayerState
import app.course.player2.PlaybackControl
import app.course.player.PlayerTransaction as Transaction
import app.playback.progress

internal fun VideoPlayerViewModel.PlaybackCommandRunner(
    control: PlaybackControl,
    controller: VideoPlayerViewModel
): suspend (Transaction) -> Unit = { s ->
    when (control) {
        PlaybackControl.PAUSE -> {
            val current = controller.currentLessonIndex
            controller.analyticsTracker.trackLessonActionByIndex(current, "pause")
            VideoPlayerViewModel.sendPlayerCommand(s, PlaybackAction.PAUSE)
        }

        PlaybackControl.RESUME -> {
            val current = controller.currentLessonIndex
            controller.analyticsTracker.trackLessonActionByIndex(current, "play")
            VideoPlayerViewModel.sendPlayerCommand(s, PlaybackAction.RESUME)
        }

        // FORWARD and REWIND pass the same 10000L magnitude with opposite signs to
        // updateProgressFraction.
        PlaybackControl.FORWARD -> {
            val current = controller.currentLessonIndex
            controller.analyticsTracker.trackLessonActionByIndex(current, "forward")
            controller.updateProgressFraction(s, 10000L)
        }

        PlaybackControl.REWIND -> {
            val current = controller.currentLessonIndex
            controller.analyticsTracker.trackLessonActionByIndex(current, "rewind")
            controller.updateProgressFraction(s, -10000L)
        }

        // When the player or its position is null this branch does nothing at all, not even the
        // analytics call.
        PlaybackControl.REWIND_VIDEO -> {
            val player = (s.currentState() as CourseVideoPlayerState).exoPlayerState
            val currentState = player?.getPosition()

            if ((player != null) && (currentState != null)) {
                val currentLesson = currentState.windowIndex
                // On the first lesson the target is -1, so the final seek is skipped.
                val targetLesson = currentLesson - 1
                // A lesson counts as finished once 80% of it has been watched
                val isFinished = currentState.progress() >= 0.8f

                val lessonIndex = controller.currentLessonIndex
                controller.analyticsTracker.trackLessonActionByIndex(lessonIndex, "previous")
                controller.shouldTrackFinish = false

                // Progress 0.85 reports finish and calls seekToLesson on the current window;
                // progress 0.5 reports close with no extra seek.
                if (isFinished) {
                    controller.analyticsTracker.trackLessonCompletion("finish", currentState)
                    controller.seekToLesson(s, currentLesson, false)
                } else {
                    controller.analyticsTracker.trackLessonCompletion("close", currentState)
                }

                // The player is read again from the transaction after seekToLesson rather than
                // reusing player.
                val playerAfter = (s.currentState() as CourseVideoPlayerState).exoPlayerState
                if ((targetLesson >= 0) && (playerAfter != null)) {
                    playerAfter.seekToWindow(targetLesson, 0L)
                }
            }
        }

        // No analytics call here; all the work is delegated to onLessonFinished.
        PlaybackControl.FORWARD_VIDEO -> {
            controller.onLessonFinished(s)
        }
    }
}
