package app.events

import androidx.media3.common.PlaybackException
import app.playback.ExoPlayerState

/**
 * Reads one of the player's observable states for a snapshotFlow; kind 1 is its playback failure
 * (null while it plays without one).
 */
class PlayerEvents(private val player: ExoPlayerState, private val kind: Int) : () -> PlaybackException? {
    override fun invoke(): PlaybackException? = when (kind) {
        1 -> player.getError()
        else -> throw IllegalArgumentException("Unknown player event kind $kind")
    }
}
