package app.course.player2

import z2.V_2

/**
 * playbackException holds a non-null V_2 value.
 */
data class OnPlaybackException(val playbackException: V_2): PlayerEvent
