/*
 * Wraps a Media3 ExoPlayer, built in init and published through playerFlow, behind suspend
 * controls that wait for the player via awaitPlayer. Media sources are stored first and then
 * applied by applyMediaSources, which seeks to startWindow and prepares. Player callbacks update
 * Compose state for playback, position, size and error. They also start or cancel a ResumeTask and
 * turn the result of the optional focus policy into AudioManager focus requests.
 */
package app.playback

import android.content.Context
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.SurfaceView
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.focus.AudioFocusController
import app.focus.AudioFocusPolicy
import app.focus.FocusAction
import app.focus.FocusCommand
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * startWindow is the item index that every applyMediaSources call seeks to before preparing.
 */
class VideoPlayer(
    private val context: Context,
    internal val scope: CoroutineScope,
    private val startWindow: Int = 0,
    internal val focusPolicy: AudioFocusPolicy? = AudioFocusController(),
    // When true, no player is created in init.
    deferInit: Boolean = false,
) : ExoPlayerState {

    // Loaded media sources, applied to the player during preparation.
    private var mediaSources: List<MediaSource>? = null
    /**
     * Set only while the player is READY with playWhenReady true; updatePlayWhenReady launches it
     * once and cancels and clears it otherwise.
     */
    internal var resumeJob: Job? = null

    // Held weakly so the view can be collected.
    var surfaceRef: WeakReference<SurfaceView>? = null

    /**
     * Becomes true only when a request is granted and false only when an abandon is granted; a
     * refused call leaves it unchanged.
     */
    var hasAudioFocus = false

    companion object {

        // Resolve a raw resource id, build the media source, reset error state, then prepare.
        suspend fun loadRawResource(player: VideoPlayer, resId : Int) {
            val context = player.context
            val uri = RawResourceDataSource.buildRawResourceUri(resId)
            // DefaultDataSource serves the raw-resource scheme itself, so this HTTP factory is
            // used only for http or https URIs.
            val dataSourceFactoryBuilder = DefaultHttpDataSource.Factory().setUserAgent("example_player")
            val mediaSourceFactoryBuilder = DefaultDataSource.Factory(context, dataSourceFactoryBuilder)
            val mediaItem = MediaItem.Builder().setUri(uri).build()
            val mediaSource = ProgressiveMediaSource.Factory(mediaSourceFactoryBuilder).createMediaSource(mediaItem)

            player.mediaSources = listOf(mediaSource)
            // Any error from an earlier load is cleared before preparing, so getError reflects
            // only this source.
            player.error.value = null
            player.prepareAndPlay()
        }
    }

    /**
     * Starts as not playing, STATE_IDLE and window 0 until updatePlayWhenReady reports otherwise.
     */
    private val playbackState = mutableStateOf(PlaybackState(false, Player.STATE_IDLE, 0))
    /**
     * Stays null until a player reports a known duration, and stop sets it back to null.
     */
    private val position = mutableStateOf<PlaybackInfo?>(null)
    private val videoSize = mutableStateOf<VideoSize?>(null)
    private val error = mutableStateOf<PlaybackException?>(null)

    internal val playerFlow = MutableStateFlow<ExoPlayer?>(null)

    internal var seekStepMs: Long = 1000L

    /**
     * Starting at -1 makes the first discontinuity count as a window change even when it reports
     * item 0.
     */
    private var lastWindowIndex = -1
    /**
     * Focus-change callbacks for focusRequest are delivered on this main-thread handler.
     */
    internal val handler = Handler(Looper.getMainLooper())
    internal val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    internal val focusListener = app.playback.AudioFocusListener(this)

    /**
     * The same request object must be passed to abandonAudioFocusRequest later, so it is kept in a
     * field rather than rebuilt.
     */
    internal var focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build()
        )
        .setOnAudioFocusChangeListener(focusListener, handler)
        .build()

    init {
        // With deferInit set, no player is built here, and awaitPlayer callers stay suspended
        // until playerFlow receives one.
        if (!deferInit && playerFlow.value == null) {
            val defaultRenderersFactory =
                DefaultRenderersFactory(context.applicationContext).also { builder ->
                    builder.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                }
            val exoPlayerBuilder = ExoPlayer.Builder(context, defaultRenderersFactory)
            val exoPlayer = exoPlayerBuilder.build()
            // Registers this object for the player's events, which reach onPositionDiscontinuity
            // and the other overrides below.
            exoPlayer.addListener(this)
            // Publishing the player resumes any callers already suspended in awaitPlayer.
            playerFlow.compareAndSet(null, exoPlayer)
            // Hands this instance to PlayerReleaser in a coroutine tied to scope.
            scope.launch { app.playback.PlayerReleaser(this@VideoPlayer).release() }
        }
    }

    /**
     * Suspends until its coroutine is cancelled, then releases the owner's current player in
     * finally, so release runs on cancellation.
     */
    inner class PlayerReleaser(val owner: VideoPlayer) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            try {
                awaitCancellation()
            } finally {
                owner.playerFlow.value?.release()
            }
        }
    }

    /**
     * Does nothing without a player or while the duration is C.TIME_UNSET. Otherwise it clamps the
     * position into 0..duration, so a reading of 60210 with a duration of 60000 is stored as
     * 60000.
     */
    internal fun updatePositionState() {
        playerFlow.value?.let {
            if (it.duration == C.TIME_UNSET) // duration not known yet
                return

            val currPosition = it.currentPosition.coerceIn(0L..it.duration)
            position.value = PlaybackInfo(it.currentMediaItemIndex, currPosition, it.duration)
        }
    }

    // Returns the player, suspending until one has been set.
    internal suspend fun awaitPlayer(): ExoPlayer =
        playerFlow.value ?: playerFlow.filterNotNull().first()

    /**
     * The position state is refreshed right after the seek rather than waiting for a player
     * callback.
     */
    suspend fun seekTo(position: Long) {
        awaitPlayer().seekTo(position)
        updatePositionState()
    }

    /**
     * Clearing mediaSources means a later reset or applyMediaSources prepares nothing until new
     * sources are supplied.
     */
    override suspend fun stop() {
        awaitPlayer().stop()
        position.value = null
        mediaSources = null
        error.value = null
    }

    /**
     * Returns without seeking while the duration is unknown. Otherwise it clamps the target: at
     * 3000 ms a delta of -5000 seeks to 0, and at 9000 ms of 10000 a delta of +5000 seeks to
     * 10000.
     */
    override suspend fun seekRelative(deltaMs: Long) {
        val player = awaitPlayer()
        val duration = player.duration

        if (duration == C.TIME_UNSET)
            return

        player.seekTo((player.currentPosition + deltaMs).coerceIn(0, duration))
        updatePositionState()
    }

    override fun getError() : PlaybackException? = error.value
    override fun setError(error: PlaybackException) {
        this.error.value = error
    }
    override fun setVideoSize(videoSize: VideoSize) {
        this.videoSize.value = videoSize
    }

    /**
     * The position state is refreshed at once, as in seekTo.
     */
    override suspend fun seekToWindow(windowIndex: Int, positionMs: Long) {
        awaitPlayer().seekTo(windowIndex, positionMs)
        updatePositionState()
    }

    // Applies the stored media sources to the player and (re)prepares it.
    private suspend fun applyMediaSources() {
        val player = awaitPlayer()
        // Does nothing when no sources are stored, for example after stop.
        mediaSources?.let {
            player.setMediaSources(it)
            // The seek is made before prepare, so loading begins at the default position of item
            // startWindow.
            player.seekToDefaultPosition(startWindow)
            player.prepare()
        }
    }

    /**
     * The error is cleared before either branch. With andPlay, playWhenReady is also set after the
     * sources are applied.
     */
    override suspend fun setMediaSources(value: List<MediaSource>, andPlay : Boolean) {
        mediaSources = value
        error.value = null

        if (andPlay)
            prepareAndPlay()
        else
            applyMediaSources()
    }

    override fun getVideoSize() = videoSize.value

    /** Pauses the player and prepares its media sources again from the start. */
    suspend fun reset() {
        // playWhenReady is turned off first, so the re-prepared media does not start on its own.
        awaitPlayer().playWhenReady = false
        applyMediaSources()
    }

    /**
     * The sources are applied before play, so playWhenReady acts on the freshly prepared items.
     */
    internal suspend fun prepareAndPlay() {
        applyMediaSources()
        play()
    }

    override suspend fun play() {
        val player = awaitPlayer()
        player.playWhenReady = true
    }

    /**
     * True only when the last reported state is STATE_READY and playWhenReady is true; buffering
     * or paused both give false.
     */
    override fun isReady() = playbackState.value.let {
        it.playbackState == Player.STATE_READY && it.playWhenReady
    }

    override suspend fun pause() {
        awaitPlayer().playWhenReady = false
    }

    override fun getPlaybackState() = playbackState.value

    /**
     * Builds one progressive source per URL in array order, each read through
     * DefaultHttpDataSource, so only http or https URLs can load. An empty array passes an empty
     * list on.
     */
    suspend fun setVideoUrls(urls: Array<String>, andPlay : Boolean) {
        val mediaSources = ArrayList<MediaSource>(urls.size)

        for (url in urls) {
            val uri = Uri.parse(url)
            val factoryBuilder = DefaultHttpDataSource.Factory()
            val mediaItem = MediaItem.Builder().setUri(uri).build()
            val mediaSource = ProgressiveMediaSource.Factory(factoryBuilder).createMediaSource(mediaItem)
            mediaSources.add(mediaSource)
        }
        setMediaSources(mediaSources, andPlay)
    }

    override fun getPosition() = position.value

    suspend fun setVolume(value: Float) {
        // The policy is consulted and its action applied before the player is awaited, so focus
        // can change even while no player exists. Without a policy the action is null and is
        // ignored.
        val focusAction = focusPolicy?.onFocusChanged(hasFocus = value == 0f)
        applyFocusAction(focusAction)
        val player = awaitPlayer()
        player.volume = value
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // Falls back to item 0 when no player is set.
        val window = playerFlow.value?.currentMediaItemIndex ?: 0

        // Position is refreshed here only when the current item changes; discontinuities within
        // the same item leave it to the seek methods.
        if (window != lastWindowIndex) {
            lastWindowIndex = window
            updatePositionState()
        }
    }

    // Copies the current frame of the surface; null when no surface is available.
    override suspend fun captureFrame(): Bitmap? = suspendCoroutine { cont ->
        val surfaceView = surfaceRef?.get() ?: run {
            // Without a surface the caller gets null at once and no copy is requested.
            cont.resume(null)
            return@suspendCoroutine
        }
        val bitmap = Bitmap.createBitmap(surfaceView.width, surfaceView.height, Bitmap.Config.ARGB_8888)

        // The copy runs asynchronously, and its result goes on the main looper to
        // FrameCopyListener, which holds the continuation and the target bitmap.
        PixelCopy.request(
            surfaceView,
            bitmap,
            FrameCopyListener(cont, bitmap),
            Handler(Looper.getMainLooper())
        )
    }

    override fun updatePlayWhenReady(
        playbackState: @Player.State Int,
        playWhenReady: Boolean
    ) {
        val focusCommand: FocusAction?

        if (playbackState == Player.STATE_READY && playWhenReady) {
            if (resumeJob == null)
                // The null check keeps a single ResumeTask running across repeated
                // READY-and-playing callbacks.
                resumeJob = scope.launch(block = ResumeTask(this))
            focusCommand = focusPolicy?.onPlaybackStateChanged(FocusCommand.RESUME)
        }
        else {
            // Any other state or playWhenReady value cancels the task and clears the field so that
            // the next resume launches a fresh one.
            resumeJob?.cancel()
            resumeJob = null
            focusCommand = focusPolicy?.onPlaybackStateChanged(FocusCommand.PAUSE)
        }
        applyFocusAction(focusCommand)
        // The stored state records the current item index, or 0 without a player, alongside the
        // reported values.
        this.playbackState.value = PlaybackState(
            playWhenReady,
            playbackState,
            playerFlow.value?.currentMediaItemIndex ?: 0
        )
    }

    // Applies the action returned by AudioFocusPolicy to the system AudioManager.
    private fun applyFocusAction(action: FocusAction?) {
        // Only REQUEST and ABANDON reach the AudioManager; null and every other action change
        // nothing.
        when (action) {
            FocusAction.REQUEST -> {
                if (audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
                    hasAudioFocus = true
            }
            FocusAction.ABANDON -> {
                if (audioManager.abandonAudioFocusRequest(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
                    hasAudioFocus = false
            }
            else -> Unit
        }
    }
}
