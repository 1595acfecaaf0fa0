/*
 * Drives two VideoPlayer instances as one: play and pause only change a shared intent flow, and a
 * combine of that intent with both players' state flows calls play or pause on the players through
 * StateCombiner, then stores the result through StateUpdater. The secondary player supplies
 * position, video size and captured frames, while errors from either player land in a single
 * Compose state. Seek, stop and reset commands go to both players, primary first.
 */
package app.playback

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.source.MediaSource
import app.flows.errorFlow
import app.flows.playbackStateFlow
import app.flows.positionFlow
import app.flows.videoSizeFlow
import app.focus.AudioFocusPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

internal class MediaPlayerController(
    context: Context,
    scope: CoroutineScope,
    focusPolicy: AudioFocusPolicy?,
) : ExoPlayerState {

    /**
     * The secondary is the source for position, video size, frame capture and the published
     * playback state; the primary contributes only its ready state and its errors.
     */
    val primaryPlayer: VideoPlayer
    val secondaryPlayer: VideoPlayer

    init {
        // Primary owns focus policy/resume coordination
        primaryPlayer = VideoPlayer(
            context = context,
            scope = scope,
            focusPolicy = focusPolicy,
        )
        secondaryPlayer = VideoPlayer(
            context = context,
            scope = scope,
            focusPolicy = null,
        )
    }

    /**
     * User intent to play, starting true; play and pause only flip this, and the combine below
     * turns it into calls on both players.
     */
    private val playingFlow = MutableStateFlow(true)

    /**
     * Starts as IDLE with error code 0 until the combined flow emits for the first time.
     */
    val playbackStateHolder: MutableState<PlaybackState> =
        mutableStateOf(PlaybackState(playingFlow.value, Player.STATE_IDLE, 0))
    val trackInfo: MutableState<PlaybackInfo?> = mutableStateOf(null)
    val mediaStatus: MutableState<VideoSize?> = mutableStateOf(null)
    val errorState = mutableStateOf<PlaybackException?>(null)

    init {
        secondaryPlayer.positionFlow()
            .onEach { trackInfo.value = it }
            .launchIn(scope)

        // Emits whenever the intent or either player's state changes, so StateCombiner reruns and
        // may call play or pause again on each emission.
        combine(
            playingFlow,
            primaryPlayer.playbackStateFlow(),
            secondaryPlayer.playbackStateFlow(),
            StateCombiner(this)::combine,
        ).onEach(StateUpdater(this)::update)
            .launchIn(scope)

        secondaryPlayer.videoSizeFlow()
            .onEach { mediaStatus.value = it }
            .launchIn(scope)

        // Whichever player reports an error most recently wins; errorState keeps only the latest
        // value.
        merge(secondaryPlayer.errorFlow(), primaryPlayer.errorFlow())
            .onEach { errorState.value = it }
            .launchIn(scope)
    }

    /**
     * Only the secondary receives these sources; the primary keeps whatever it already had.
     */
    override suspend fun setMediaSources(videoSpec: List<MediaSource>, resetPosition: Boolean) {
        secondaryPlayer.setMediaSources(videoSpec, resetPosition)
    }

    suspend fun loadMediaSources(primary: MediaSource?, secondary: MediaSource?) {
        // A null source becomes an empty list, which is what each player then receives; both calls
        // pass false as the second argument.
        val primarySources = primary?.let { listOf(it) } ?: emptyList()
        val secondarySources = secondary?.let { listOf(it) } ?: emptyList()
        val playAfterLoad = false
        primaryPlayer.setMediaSources(primarySources, playAfterLoad)
        secondaryPlayer.setMediaSources(secondarySources, playAfterLoad)
        if (playAfterLoad) {
            shutdown()
        }
    }

    /**
     * Resets both players, then raises the play intent, so the combine starts them again once both
     * report ready.
     */
    suspend fun shutdown() {
        resetBoth()
        play()
    }

    suspend fun resetBoth() {
        primaryPlayer.reset()
        secondaryPlayer.reset()
    }

    override suspend fun play() {
        playingFlow.value = true
    }

    override suspend fun pause() {
        playingFlow.value = false
    }

    // Both players are always moved to the start; the given position is not used.
    suspend fun rewind(positionMs: Long) {
        primaryPlayer.seekTo(0L)
        secondaryPlayer.seekTo(0L)
    }

    /**
     * Each call reaches the primary first; if the primary call throws, the secondary is never
     * reached.
     */
    override suspend fun seekRelative(delta: Long) {
        primaryPlayer.seekRelative(delta)
        secondaryPlayer.seekRelative(delta)
    }
    
    override suspend fun stop() {
        primaryPlayer.stop()
        secondaryPlayer.stop()
    }

    override suspend fun seekToWindow(index: Int, position: Long) {
        primaryPlayer.seekToWindow(index, position)
        secondaryPlayer.seekToWindow(index, position)
    }

    /**
     * Frames come from the secondary player only.
     */
    override suspend fun captureFrame() = secondaryPlayer.captureFrame()

    override fun getError(): PlaybackException? = errorState.value
    override fun getPosition(): PlaybackInfo? = trackInfo.value

    override fun getVideoSize(): VideoSize? = mediaStatus.value

    /**
     * Reports the play intent, not whether either player has actually buffered.
     */
    override fun isReady(): Boolean = playingFlow.value

    override fun getPlaybackState(): PlaybackState = playbackStateHolder.value
}
