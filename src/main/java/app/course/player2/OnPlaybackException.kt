package app.course.player2

import androidx.media3.common.PlaybackException

/**
 * playbackException holds a non-null PlaybackException.
 */
data class OnPlaybackException(val playbackException: PlaybackException): PlayerEvent
