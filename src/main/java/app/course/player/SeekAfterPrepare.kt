/*
 * Sets the media items on the player, sends PlayerEvent, then either restores the saved lesson and
 * position or, when no playback info was captured, launches PlaybackTimeoutEffect.
 */
package app.course.player

import app.course.player2.CourseVideoPlayerState
import app.course.player2.PlayerEvent
import app.mvi.StateViewModel.Transaction
import app.playback.PlaybackInfo

internal fun VideoPlayerViewModel.SeekAfterPrepare(
    items: ArrayList<Any>,
    controller: VideoPlayerViewModel,
    state: PlaybackInfo?
): (suspend (Transaction) -> Unit) = { s ->
    (s.currentState() as CourseVideoPlayerState).exoPlayerState?.setMediaItems(items, true)
    controller.sendEvent(PlayerEvent)

    if (state == null) {
        controller.launchAsync(s, PlaybackTimeoutEffect(controller))
    } else {
        val player = (s.currentState() as CourseVideoPlayerState).exoPlayerState
        if (player != null) {
            // Position is progress times duration, e.g. progress 0.25 of 200000 gives 50000;
            // toLong drops any fraction.
            val progressMillis = state.progress() * state.duration
            player.seekTo(state.lessonIndex, progressMillis.toLong())
        }
    }
}
