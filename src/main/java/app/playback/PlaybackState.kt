package app.playback

import androidx.media3.common.Player

/**
 * A player's play request and its ExoPlayer state (Player.STATE_*); the third value is the
 * number VideoPlayer publishes with them (its current media item index) and MediaPlayerController
 * passes on from its secondary player.
 */
data class PlaybackState(
    val playWhenReady: Boolean,
    val playbackState: @Player.State Int,
    val errorCode: Int,
) {
    /** The ExoPlayer state (Player.STATE_*), as the get-started video's collector reads it. */
    @JvmField
    val status: Int = playbackState
}
