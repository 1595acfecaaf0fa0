package app.course.player

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.analytics.course.CourseLessonTracker
import app.analytics.course.LessonErrorScreenLoadEvent
import app.analytics.course.LessonIntroScreenLoadEvent
import app.analytics.course.LessonScreenLoadEvent
import app.course.model.CourseDetailsModel
import app.course.model.LessonModel
import app.course.model.PlaybackAction
import app.course.player2.ChangeControlsVisibility
import app.course.player2.CourseVideoPlayerState
import app.course.player2.LocalLesson
import app.course.player2.OnAppError
import app.course.player2.OnCloseButtonClick
import app.course.player2.OnCompleteLesson
import app.course.player2.OnContinuePlayClick
import app.course.player2.OnLifecycleEvent
import app.course.player2.OnPlaybackException
import app.course.player2.OnPlayerAction
import app.course.player2.OnVideoChanged
import app.course.player2.OnVideoPositionChanged
import app.course.player2.PlaybackControl
import app.course.player2.PlaybackFinished
import app.course.player2.PlayerAction
import app.course.player2.PlayerEvent
import app.course.player2.SetControlsVisibility
import app.course.player2.ShowErrorToast
import app.course.player2.TryClosePlayerScreen
import app.course.player2.UpdateSliderTouchState
import app.error.AppError
import app.error.ErrorState
import app.lesson.CourseDetailLoader
import app.lesson.LessonCompletionScheduler
import app.lesson.LessonRepositoryHolder
import app.mvi.StateViewModel
import app.playback.PlaybackInfo
import app.playback.progress
import app.ui.strings.LocalizedStrings
import app.ui6.AnalyticsDispatcher.track
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/** A transaction of the course player's view model. */
typealias PlayerTransaction = StateViewModel<CourseVideoPlayerState, PlayerEvent, PlayerAction>.Transaction

/**
 * The course video player's view model (course_video_player_screen): every lesson of the course
 * of [args] is queued in one VideoPlayer (a lesson index is the player's window index), playback
 * starts at the lesson of [args]; a lesson played to its end (or left past 80%) is completed on
 * the server (LessonCompletionScheduler, with the background retry), and after the last lesson of
 * a fully completed course the player opens the course finish screen.
 */
class VideoPlayerViewModel(
    @JvmField val args: CoursesVideoPlayerArgs,
    @JvmField val getCourseDetailsByIdInteractor: CourseDetailLoader,
    @JvmField val completeLessonInteractor: LessonCompletionScheduler,
    @JvmField val dropCacheInteractor: LessonRepositoryHolder,
    @JvmField val analyticsTracker: CourseLessonTracker,
    @JvmField val context: Context,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<CourseVideoPlayerState, PlayerEvent, PlayerAction>(CourseVideoPlayerState.defaultState, dispatcher) {

    /** The course being played; setting it takes its lessons into [lessons]. */
    var course: CourseDetailsModel? = null
        set(value) {
            field = value
            lessons.clear()
            value?.lessons?.mapTo(lessons) { LocalLesson(it.id, it.videoUrl, it.completed) }
        }

    /** The course's lessons as played here: a lesson completed in this session is marked at once. */
    val lessons: MutableList<LocalLesson> = ArrayList()

    /** The index of the course's last lesson. */
    var lessonCount = 0
    @JvmField
    var currentLessonIndex = 0
    /** True once every lesson of the course is completed. */
    var isCourseFinished = false
    /** Set once a lesson was completed here: the course list's cache is dropped on leaving. */
    var isPaused = false
    /** Cleared when a lesson's completion was already tracked, so it is not tracked twice. */
    var shouldTrackFinish = true

    val coroutineScope: CoroutineScope get() = viewModelScope

    private var hideControlsJob: Job? = null
    /** The lesson completions launched here. */
    private val completions: MutableList<Job> = java.util.concurrent.CopyOnWriteArrayList()

    /** The first event: loads the course and starts its lesson. */
    private object LoadCourse : PlayerEvent

    init {
        handleEvent(LoadCourse)
    }

    fun sendEvent(event: PlayerEvent) = handleEvent(event)

    fun onEvent(event: PlayerEvent) = handleEvent(event)

    fun sendEffect(transaction: Transaction, effect: PlayerAction) = transaction.sendEffect(effect)

    fun launchAsync(transaction: Transaction, block: suspend Transaction.() -> Unit): Job =
        transaction.launchInTransaction(block = { block() })

    override fun Transaction.onLoading(isLoading: Boolean) = modify { copy(loading = isLoading) }

    override fun Transaction.onError(appError: AppError) {
        // The course's load keeps its error on screen; any other failure only raises a toast.
        if (event == LoadCourse) modify { copy(error = appError) }
        else sendEffect(ShowErrorToast(LocalizedStrings.error(appError)))
    }

    override fun Transaction.handleEvent() {
        when (val event = event) {
            LoadCourse -> launchInTransaction(showLoading = true, block = { loadCourseCoroutine(this) })
            is OnLifecycleEvent -> launchInTransaction(block = { stateChangeCoroutine(event.event, this) })
            is OnPlayerAction -> {
                launchInTransaction(block = { PlaybackCommandRunner(event.action, this@VideoPlayerViewModel).invoke(this) })
                if (event.action != PlaybackControl.PAUSE) handleEvent(ChangeControlsVisibility(true))
            }
            is ChangeControlsVisibility -> {
                modify { copy(playerControlsAreVisible = event.visible) }
                hideControlsJob?.cancel()
                if (event.visible) hideControlsJob = launchInTransaction(block = { hideControlsAfterDelay() })
            }
            is SetControlsVisibility -> modify { copy(playerControlsAreVisible = event.visible) }
            is UpdateSliderTouchState -> {
                modify { copy(isSliderTouched = event.isTouched) }
                if (!event.isTouched) handleEvent(ChangeControlsVisibility(true))
            }
            is OnVideoPositionChanged -> {
                modify { copy(currentVideoPosition = event.position) }
                launchInTransaction(block = {
                    val player = currentState().exoPlayerState
                    val info = player?.getPosition()
                    if (player != null && info != null) player.seekToWindow(info.windowIndex, (event.position * info.duration).toLong())
                })
            }
            is OnVideoChanged -> {
                // The player went on to another lesson of the queue: played on by itself, the lessons
                // it left were played to their end and are completed (a seek clears shouldTrackFinish
                // first). A short lesson may be left before the player reported it, so the change can
                // skip one.
                if (shouldTrackFinish) {
                    val newIndex = event.playbackInfo.windowIndex
                    for (index in if (newIndex > currentLessonIndex) currentLessonIndex until newIndex else currentLessonIndex..currentLessonIndex) {
                        analyticsTracker.trackLessonCompletion("finish", PlaybackInfo(index, 1L, 1L))
                        seekToLesson(this, index, false)
                    }
                }
                currentLessonIndex = event.playbackInfo.windowIndex
                shouldTrackFinish = true
                analyticsTracker.currentCourse?.let { c ->
                    track(analyticsTracker.analyticsTracker, LessonScreenLoadEvent(CourseLessonTracker.buildParams(c, c.lessons[currentLessonIndex])))
                }
            }
            PlaybackFinished -> launchInTransaction(block = { onLessonFinished(this) })
            is OnCompleteLesson -> seekToLesson(this, event.playlistIndex, false)
            is OnPlaybackException -> {
                modify { copy(error = ErrorState.Unknown(event.playbackException)) }
                analyticsTracker.currentCourse?.let { c ->
                    track(analyticsTracker.analyticsTracker, LessonErrorScreenLoadEvent(CourseLessonTracker.buildParams(c, c.lessons[currentLessonIndex])))
                }
            }
            is OnAppError -> modify { copy(error = event.error) }
            is OnCloseButtonClick -> {
                if (!event.force) {
                    // Asks first: playback pauses under the exit dialog.
                    handleEvent(OnPlayerAction(PlaybackControl.PAUSE))
                    analyticsTracker.trackLessonActionByIndex(currentLessonIndex, "close")
                    modify { copy(showExitDialog = true) }
                    // The dialog's load, with the lesson's progress (the first commit's PlayerActionHandler).
                    val info = currentState().exoPlayerState?.getPosition()
                    val c = analyticsTracker.currentCourse
                    if (info != null && c != null) track(analyticsTracker.analyticsTracker, LessonIntroScreenLoadEvent(
                        CourseLessonTracker.buildParams(c, c.lessons[info.windowIndex]).apply { put("lesson_progress", info.progress()) }))
                } else {
                    modify { copy(showExitDialog = false) }
                    launchInTransaction(block = { closePlayer(this) })
                }
            }
            is OnContinuePlayClick -> {
                if (event.trackEvent) analyticsTracker.trackLessonActionByIndex(currentLessonIndex, "continue")
                modify { copy(showExitDialog = false) }
                launchInTransaction(block = { resumePlaybackCoroutine(this) })
            }
            is TryClosePlayerScreen -> if (event.shouldClosePlayer) {
                // Once the completions under way are done, a course with every lesson completed goes on
                // to its finish screen, else back to the lessons.
                launchInTransaction(block = {
                    completions.toList().joinAll()
                    if (lessons.all { it.isCompleted }) SessionStarter(this@VideoPlayerViewModel).invoke(this)
                    else conditionalPauseCoroutine(this)
                })
            }
            else -> {}
        }
    }

    /** Leaving: a lesson watched past 80% is completed first; then the player closes. */
    private suspend fun closePlayer(transaction: Transaction) {
        val info = transaction.currentState().exoPlayerState?.getPosition()
        analyticsTracker.trackLessonProgressAction("quit", info)
        val finished = info != null && info.progress() >= 0.8f
        analyticsTracker.trackLessonCompletion(if (finished) "finish" else "close", info)
        if (finished) seekToLesson(transaction, info!!.windowIndex, true) else showCompletion(transaction)
    }

    /** Completes the lesson at [lessonIndex]; [closePlayer] then closes the player. */
    fun seekToLesson(transaction: Transaction, lessonIndex: Int, closePlayer: Boolean) {
        completions += launchAsync(transaction) { markVideoLoadedCoroutine(lessonIndex, closePlayer) }
    }

    /** Closes the player without completing a lesson. */
    fun showCompletion(transaction: Transaction) {
        handleEvent(TryClosePlayerScreen(true))
    }

    /** The current lesson played to its end: it is completed, and the next one plays; after the last the player closes. */
    suspend fun onLessonFinished(transaction: Transaction) {
        val player = transaction.currentState().exoPlayerState
        if (shouldTrackFinish) analyticsTracker.trackLessonCompletion("finish", player?.getPosition())
        val index = currentLessonIndex
        val last = index >= lessonCount
        markVideoLoadedCoroutine(index, last)
        if (!last && player != null) {
            shouldTrackFinish = false
            player.seekToWindow(index + 1, 0)
            player.play()
        }
    }

    /** Moves the current lesson's position by [deltaMs]. */
    suspend fun updateProgressFraction(transaction: Transaction, deltaMs: Long) {
        transaction.currentState().exoPlayerState?.seekRelative(deltaMs)
    }

    /** Hides the controls after three seconds unless the slider is held. */
    suspend fun hideControlsAfterDelay() {
        delay(3000)
        if (!state.value.isSliderTouched) handleEvent(SetControlsVisibility(false))
    }

    /** One progressive source per lesson, in the course's order. */
    fun List<LessonModel>.toMediaSources(): List<MediaSource> {
        val dataSourceFactory = DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory())
        return map { lesson ->
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(lesson.videoUrl)))
        }
    }

    companion object {
        const val companionMarker = 0

        @JvmStatic
        suspend fun sendPlayerCommand(transaction: PlayerTransaction, action: PlaybackAction) =
            app.course.player.sendPlayerCommand(transaction, action)
    }
}

/** Pauses or resumes the transaction's player. */
internal suspend fun sendPlayerCommand(transaction: PlayerTransaction, action: PlaybackAction) {
    val player = transaction.currentState().exoPlayerState ?: return
    when (action) {
        PlaybackAction.PAUSE -> player.pause()
        PlaybackAction.RESUME -> player.play()
    }
}
