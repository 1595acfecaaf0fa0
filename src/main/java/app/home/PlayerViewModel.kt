/*
 * Drives workout playback: workouts become a playlist of timed items, tutorial blocks first, and
 * one item at a time is loaded into a two-player controller and played. All state lives in one
 * `MutableStateFlow`: the playlist, the selected position, the playback state, the error and the
 * tutorial boundary. Collectors started in `init` copy player events into it, and an `ENDED` state
 * calls `advanceToNext`, which chains `select` and the media loaders. `PlaylistManager` is handed
 * callbacks to read the playlist, load an item's exercise data and update items, so it writes to
 * the same state. Background music and audio focus are driven separately by `applyConfig` and
 * `requestAudioFocus`.
 */
package app.home

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.account.sync.GenerateVideoInteractor
import app.account.sync.LoadMediaInteractor
import errors.ErrorReporter
import app.common.concatenateMediaSources
import app.common.toMediaSource
import exercise.video.TimeRange as ExerciseData
import app.exercise3.BlockExercisePlayer as ExerciseBlock
import app.exercise3.ExerciseYogaPlayer as TimedExercise
import app.generation.PlaylistItem
import app.media3.CachingMediaPlayer
import app.media3.PlaylistManager
import app.playback.MediaPlayerController
import app.playback.PlaybackInfo
import app.flows.errorFlow
import app.flows.playbackStateFlow
import app.flows.positionFlow
import app.flows.videoSizeFlow
import app.coroutines.state.PlaybackState
import app.player.PlayerUiState as PlayerSnapshot
import app.scope.ScopeBase
import app.workout.music.MusicSettings
import app.usecase.GetMusicTitleInteractor
import app.video.FfMpegVideoGenerator
import app.workout.domain.Workout
import audiofocus.FocusPlaybackController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the playlist state and the media, background-music and focus controllers, and handles the
 * UI's events through `HomeEventHandler`.
 */
class PlayerViewModel(
    private val context: Context,
    loadMediaInteractor: LoadMediaInteractor,
    ffMpegVideoGenerator: FfMpegVideoGenerator,
    audioFocusController: FocusPlaybackController,
    private val getBackgroundMusicUrlById: GetMusicTitleInteractor,
    @JvmField internal val backgroundMusicPlayer: CachingMediaPlayer,
) : ScopeBase(Dispatchers.Main), HomeEventHandler {

    companion object {
        const val START_INDEX = 0
    }

    /**
     * The single source of truth that every method reads and updates. `state` is derived from it
     * rather than stored separately.
     */
    @JvmField
    internal val stateFlow: MutableStateFlow<RawState> = MutableStateFlow(RawState())

    internal val audioPlayer: MediaPlayerController = MediaPlayerController(context, scope.scope, audioFocusController)
        .also {
            it.primaryPlayer.seekStepMs = 64L
            it.secondaryPlayer.seekStepMs = 64L
        }

    /**
     * Nothing is emitted until a playlist is loaded, so subscribers never see the empty initial
     * state. Sharing starts with the first subscriber and replays the latest value to later ones.
     */
    override val state: SharedFlow<LocalPlaybackInfo> = stateFlow
        .filter { it.playlist.isNotEmpty() }
        .map { rawState -> rawState.toUiState(this) }
        .shareIn(scope.scope, SharingStarted.Lazily, 1)

    /**
     * Emitted by `stopAndFinish`. With no replay, an emit while nobody collects is lost.
     */
    override val finishedEvents = MutableSharedFlow<Unit>()

    /**
     * Emitted by `removeTutorialItems` when a tutorial block is left behind.
     */
    override val tutorialCompletedEvents = MutableSharedFlow<Unit>()

    /**
     * Initialized before the `init` blocks below run, because property initializers and `init`
     * blocks execute in declaration order.
     */
    @JvmField internal val playlistManager: PlaylistManager = PlaylistManager(
        scope.scope,
        loadMediaInteractor,
        GenerateVideoInteractor(ffMpegVideoGenerator),
        this::playList,
        this::loadExerciseData,
        this::itemsById,
    )

    init {
        // Focus loss only pauses the players. Unlike `pause()`, it leaves `playbackState`
        // unchanged.
        audioFocusController.onLossCallback = {
            pausePlayback()
        }
    }

    init {
        // The players' position, video size, playback state and errors and the scope's loading
        // flag and errors are copied into the state as they change (the collectors beside this
        // class); the playback state also starts and stops the background music.
        launch { audioPlayer.positionFlow().throttledMapEnabled(true, this@PlayerViewModel) }
        launch { audioPlayer.videoSizeFlow().throttledOnNetwork(false, this@PlayerViewModel) }
        launch { audioPlayer.playbackStateFlow().throttledOnPlaybackState(false, this@PlayerViewModel) }
        launch {
            @Suppress("UNCHECKED_CAST")
            (ExposedFlowWrapper(audioPlayer.playbackStateFlow()) as Flow<Pair<Int, Boolean>?>).pauseOnErrorLambda(false, this@PlayerViewModel)
        }
        launch { audioPlayer.errorFlow().filterNotNull().throttledTransform(false, this@PlayerViewModel) }
        launch { scope.state.throttledTransformUnit(false, this@PlayerViewModel) }
        launch { scope.errors().throttledStream(false, this@PlayerViewModel) }
        // An item's media is made to its exercise's length, so the players reaching their end (state 4, ENDED)
        // ends the exercise and moves the workout on.
        launch {
            // `distinctUntilChanged` makes each transition into `ENDED` trigger exactly one
            // advance, even if the state is re-emitted.
            audioPlayer.playbackStateFlow().map { it.playbackState }.distinctUntilChanged()
                .filter { it == Player.STATE_ENDED }.collect { advanceToNext() }
        }
    }

    /**
     * Reads the latest state on every access, so two reads can differ if the state changed in
     * between.
     */
    val playList: List<PlaylistItem>
        get() = stateFlow.value.playlist

    /**
     * Sets the current item's volume, then either stops the background music or switches it to the
     * selected track. A missing `selectedAudioId` or unknown URL returns before the music volume
     * or focus is touched.
     */
    suspend fun applyConfig(newConfig: MusicSettings) {
        if (newConfig.isMusicEnabled) {
            val item = getCurrentItem()
            // A completed or absent current item keeps its volume.
            if (item != null && !item.isCompleted) {
                // Launched, not awaited, so the rest of the method does not wait for the volume
                // change.
                launch { audioPlayer.primaryPlayer.setVolume(newConfig.volume) }
            }
        } else {
            val item = getCurrentItem()
            if (item != null && !item.isCompleted) {
                launch { audioPlayer.primaryPlayer.setVolume(0F) }
            }
        }
        // Without looping music, the background player is stopped and focus is downgraded to
        // transient-may-duck.
        if (!newConfig.shouldLoop) {
            backgroundMusicPlayer.stop()
            requestAudioFocus(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
            return
        }
        val musicId = newConfig.selectedAudioId ?: return
        val musicUrl: String = getBackgroundMusicUrlById.getMusicTitle(musicId) ?: return
        // The track is re-prepared only when its URL differs, so repeated calls with the same
        // track keep it playing.
        if (musicUrl != backgroundMusicPlayer.currentUri) {
            val mediaItem = MediaItem.Builder().setUri(Uri.parse(musicUrl)).build()
            backgroundMusicPlayer.player.setMediaItem(mediaItem)
            backgroundMusicPlayer.prepare()
            backgroundMusicPlayer.currentUri = musicUrl
        }
        backgroundMusicPlayer.setVolume(newConfig.audioVolume)
        requestAudioFocus(AudioManager.AUDIOFOCUS_GAIN)
    }

    suspend fun stopAndFinish() {
        audioPlayer.stop()
        finishedEvents.emit(Unit)
    }

    /**
     * Expands every block of the workout by its repeat count, dropping (and reporting)
     * exercises that have a zero duration.
     */
    private fun toExerciseBlocks(workout: Workout): List<ExerciseBlock> {
        return workout.blocks.map { block ->
            var exercises = block.exercises
            // Every exercise is cast to `TimedExercise`, so any other exercise type throws
            // `ClassCastException` here.
            if (exercises.any { (it as TimedExercise).activityDuration.isZero }) {
                val error = IllegalArgumentException("workout with id ${workout.id} has exercises with zero duration")
                ErrorReporter.handler?.invoke(error)
                exercises = exercises.filter { !(it as TimedExercise).activityDuration.isZero }
            }
            val exerciseBlock = ExerciseBlock(block.id, block.blockType, exercises)
            // Repeats the same block instance `loopCount` times. Blocks A (loop 2) and B (loop 1)
            // give [A, A, B], a loop count of 0 drops the block, and a negative count makes `List`
            // throw.
            List(block.loopCount) { exerciseBlock }
        }.flatten()
    }

    suspend fun applyMediaItems(
        blocks: List<ExerciseBlock>,
        tutorialBlocks: List<ExerciseBlock>?,
        snapshot: PlayerSnapshot?,
    ) {
        audioPlayer.resetBoth()
        // Tutorial blocks come first, so their last index in the combined list equals
        // `tutorialBlocks.lastIndex`. An empty tutorial list gives -1.
        val allBlocks = if (tutorialBlocks != null) tutorialBlocks + blocks else blocks
        // Conversion runs off the main dispatcher.
        val items = withContext(Dispatchers.Default) { allBlocks.toPlaylistItems(context) }
        stateFlow.update {
            it.copy(playlist = items, tutorialLastBlockIndex = tutorialBlocks?.lastIndex)
        }
        // A snapshot resumes at its saved position. Otherwise the first item is selected and
        // autoplays only when a tutorial is present. An empty playlist makes `first()` throw.
        if (snapshot != null) {
            playNextSegment(snapshot)
        } else {
            select(items.first(), tutorialBlocks != null)
        }
    }

    fun requestAudioFocus(focusType: Int) {
        val focusRequestBuilder = AudioFocusRequest.Builder(focusType)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build(),
            )
        // Swap the primary player's focus request; focus is re-requested only if it is currently held
        val focusHolder = audioPlayer.primaryPlayer
        val audioManager = focusHolder.audioManager
        if (focusHolder.hasAudioFocus) {
            // The old request is abandoned before being replaced, since abandoning needs the same
            // request object that was granted.
            audioManager.abandonAudioFocusRequest(focusHolder.focusRequest)
        }
        // Reuses the primary player's listener and handler, so focus changes still reach that
        // player.
        focusRequestBuilder.setOnAudioFocusChangeListener(focusHolder.focusListener, focusHolder.handler)
        val request = focusRequestBuilder.build()
        focusHolder.focusRequest = request
        if (focusHolder.hasAudioFocus) {
            audioManager.requestAudioFocus(request)
        }
    }

    /**
     * Matches on `position`, not list index. Items with no match are unchanged, and all items
     * sharing that position are transformed.
     */
    fun itemsById(id: Int, function: (PlaylistItem) -> PlaylistItem) {
        stateFlow.update { currentState ->
            currentState.copy(
                playlist = playList.map { item ->
                    if (item.position == id) function(item) else item
                },
            )
        }
    }

    override fun skipToNext() {
        launch {
            val current = getCurrentItem() ?: return@launch
            // At the last item `getOrNull` yields null and nothing happens. If the current item is
            // absent, the index -1 + 1 selects the first item.
            playList.getOrNull(indexOfItem(current) + 1)?.let { select(it, true) }
        }
    }

    override fun release() {
        // Cancels the running collectors and jobs but leaves the scope usable.
        scope.scope.coroutineContext.cancelChildren()
        backgroundMusicPlayer.release()
    }

    override fun skipToPrevious() {
        launch {
            val current = getCurrentItem() ?: return@launch
            playList.getOrNull(indexOfItem(current) - 1)?.let { select(it, true) }
        }
    }

    override fun play() {
        // The state is set before starting the players, because `loadExerciseData` reads it to
        // decide whether newly loaded media plays.
        stateFlow.update { it.copy(playbackState = PlaybackState.RESUME) }
        launch { audioPlayer.play() }
    }

    override fun pause() {
        stateFlow.update { it.copy(playbackState = PlaybackState.PAUSE) }
        pausePlayback()
    }

    override fun retry() {
        // With no current item this does nothing and any error stays set.
        val item = getCurrentItem()
        if (item != null) {
            stateFlow.update { it.copy(error = null) }
            launch { playlistManager.load(item) }
        }
    }

    override fun applyMusicSettings(settings: MusicSettings) {
        scope.launch { applyConfig(settings) }
    }

    override fun restart() {
        // Rewinds the loaded media of the current item to its start.
        launch { audioPlayer.rewind(0L) }
    }

    override fun load(workout: Workout, tutorialWorkout: Workout?, snapshot: PlayerSnapshot?) {
        launch {
            applyMediaItems(
                toExerciseBlocks(workout),
                tutorialWorkout?.let { toExerciseBlocks(it) },
                snapshot,
            )
        }
    }

    override fun finish() {
        launch { stopAndFinish() }
    }

    /**
     * Finds the segment that contains the snapshot position, selects it and seeks
     * to the position inside that segment.
     */
    suspend fun playNextSegment(snapshot: PlayerSnapshot) {
        // Worked example: items lasting 30 s, 45 s and 20 s (activity plus intro) start at 0,
        // 30000 and 75000 ms. An offset of 50000 ms picks the second item, since 30000 + 45000 >
        // 50000, and seeks to 20000 ms inside it.
        val items = stateFlow.value.playlist
        val (segment, segmentStartMs) = items.asSequence()
            .drop(1)
            .runningFold(items.first() to 0L) { (previous, startMs), next ->
                val exercise = previous.exercise as TimedExercise
                next to startMs + exercise.activityDuration.plus(exercise.introDuration).toMillis()
            }
            .first { (item, startMs) ->
                val exercise = item.exercise as TimedExercise
                exercise.activityDuration.plus(exercise.introDuration).toMillis() + startMs > snapshot.absoluteProgressOffset.toMillis()
            }
        val positionInSegment = snapshot.absoluteProgressOffset.toMillis() - segmentStartMs
        select(segment, snapshot.playbackState == PlaybackState.RESUME)
        delay(200L)
        // The item's media is loaded as window 0, so the seek targets that window.
        audioPlayer.seekToWindow(0, positionInSegment)
    }

    fun getCurrentItem(): PlaylistItem? {
        return stateFlow.value.selectedItem()
    }

    fun indexOfItem(f: PlaylistItem): Int {
        // Returns -1 when no item has that position.
        return playList.indexOfFirst { it.position == f.position }
    }

    suspend fun removeTutorialItems() {
        // The event is emitted even when no tutorial boundary is recorded.
        tutorialCompletedEvents.emit(Unit)
        val lastIndex = stateFlow.value.tutorialLastBlockIndex ?: return
        stateFlow.update {
            // Keeps only blocks after the tutorial.
            it.copy(playlist = playList.filter { item -> item.blockIndex > lastIndex })
        }
    }

    suspend fun select(item: PlaylistItem, shouldPlay: Boolean) {
        // Reference equality: selecting the current object again is a no-op, but an equal copy is
        // not.
        if (getCurrentItem() === item) return
        val currentItem = getCurrentItem()
        val tutorialLastBlockIndex = stateFlow.value.tutorialLastBlockIndex
        // Moving from a tutorial block to a regular one
        val leavesTutorial = currentItem != null &&
            tutorialLastBlockIndex != null &&
            currentItem.blockIndex <= tutorialLastBlockIndex &&
            item.blockIndex > tutorialLastBlockIndex

        audioPlayer.stop()
        if (shouldPlay) {
            play()
        }
        // Reopening a completed item clears its completed flag.
        if (item.isCompleted) {
            itemsById(item.position) { it.copy(isCompleted = false) }
        }
        // Looked up again because `itemsById` may have replaced the item with a copy. An item not
        // in the playlist gives index -1 and throws.
        val selectedItem = playList[indexOfItem(item)]
        stateFlow.update {
            it.copy(
                selectedMediaItemPosition = selectedItem.position,
                playbackInfo = it.playbackInfo?.let { info ->
                    PlaybackInfo(
                        windowIndex = info.windowIndex,
                        position = 0L,
                        duration = info.duration,
                    )
                },
            )
        }

        // The selection is stored first, because `loadExerciseData` ignores items that are not
        // current.
        selectedItem.exerciseVideo?.let { exerciseData ->
            loadExerciseData(item, exerciseData)
        }

        // Runs after the new item is selected; that item lies past the boundary, so the filter
        // keeps it.
        if (leavesTutorial) {
            removeTutorialItems()
        }

        // Items without loaded data are fetched by the manager, which reports back through its
        // callbacks.
        if (item.exerciseVideo == null) {
            playlistManager.load(item)
        }
    }

    /**
     * The current item has played to its end: it is marked completed and the next item is selected and played;
     * after the last item the workout finishes, as [finish] does.
     */
    suspend fun advanceToNext() {
        val current = getCurrentItem() ?: return
        // Marked completed before moving on, so a replayed item can be recognized and reset by
        // `select`.
        itemsById(current.position) { it.copy(isCompleted = true) }
        val next = playList.getOrNull(indexOfItem(current) + 1)
        if (next != null) select(next, true) else stopAndFinish()
    }

    fun pausePlayback() {
        // Unlike `pause()`, this leaves `playbackState` untouched.
        launch { audioPlayer.pause() }
    }

    private suspend fun loadExerciseData(item: PlaylistItem) {
        item.exerciseVideo?.let { loadExerciseData(item, it) }
    }

    suspend fun loadExerciseData(item: PlaylistItem, exerciseData: ExerciseData) {
        // Results for an item that is no longer selected are dropped, so a slow load cannot
        // replace the current media.
        val currentItem = getCurrentItem() ?: return
        if (currentItem.position != item.position) return
        // Each list of sources is concatenated into one source. Missing media passes null for both
        // sources.
        val videoSource = exerciseData.media?.videoSources?.let { sources ->
            concatenateMediaSources(sources.map { it.toMediaSource(context) })
        }
        val audioSource = exerciseData.media?.audioSources?.let { sources ->
            concatenateMediaSources(sources.map { it.toMediaSource(context) })
        }
        audioPlayer.loadMediaSources(audioSource, videoSource)
        // The stored playback state decides whether the new media starts or stays paused.
        if (stateFlow.value.playbackState == PlaybackState.RESUME) {
            audioPlayer.play()
        } else {
            audioPlayer.pause()
        }
    }
}
