/*
 * Player event that carries the new PlaybackInfo after the video changes.
 */
package app.course.player2

import app.playback.PlaybackInfo

data class OnVideoChanged(
    val playbackInfo: PlaybackInfo,
): PlayerEvent
