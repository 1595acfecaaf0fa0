package app.playback

import android.graphics.Bitmap
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.source.MediaSource

/**
 * A video player's Compose-observable state and its commands (VideoPlayer: one ExoPlayer;
 * MediaPlayerController: two VideoPlayers driven as one). As a player listener it routes the
 * player's errors, video size and play/ready changes into setError, setVideoSize and
 * updatePlayWhenReady.
 */
interface ExoPlayerState : Player.Listener {
    suspend fun stop()
    suspend fun seekRelative(deltaMs: Long)
    suspend fun seekToWindow(windowIndex: Int, positionMs: Long)
    suspend fun setMediaSources(value: List<MediaSource>, andPlay: Boolean)
    suspend fun play()
    suspend fun pause()

    /** The current frame, or null when none can be had. */
    suspend fun captureFrame(): Bitmap?

    fun getError(): PlaybackException?
    fun getVideoSize(): VideoSize?
    fun getPosition(): PlaybackInfo?
    fun getPlaybackState(): PlaybackState
    fun isReady(): Boolean

    fun setError(error: PlaybackException) {}
    fun setVideoSize(videoSize: VideoSize) {}
    fun updatePlayWhenReady(playbackState: @Player.State Int, playWhenReady: Boolean) {}

    override fun onPlayerError(error: PlaybackException) {
        setError(error)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        setVideoSize(videoSize)
    }

    override fun onEvents(player: Player, events: Player.Events) {
        if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED))
            updatePlayWhenReady(player.playbackState, player.playWhenReady)
    }
}
