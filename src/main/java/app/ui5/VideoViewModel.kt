package app.ui5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.R
import app.account.sync.SaveCurrentWorkoutInteractor
import app.account.sync.ShouldShowPlayerTutorialInteractor
import app.account.sync.TutorialCompleteInteractor
import analytics.AnalyticsManager
import analytics3.ExitBigModeScreenLoadEvent
import analytics3.PlayerInterruptActionClickEvent
import app.analytics3.QuitBigScreenPlayerLoadEvent
import analytics3.VideoControlActionClickEvent
import app.analytics7.VideoScreenAnalytics
import app.config.AppEnvironmentImpl
import app.datastore2.setPreference
import app.debugmenu2.DebugMenuInterface
import app.debugmenu2.DebugMenuRepository
import app.environment.AppEnvironment
import app.exercise3.ExerciseYogaPlayer
import app.featureflags2.GetFeatureFlagsInteractor
import app.home.HomeEventHandler
import app.home.PlayerViewModel
import app.mvi.ErrorLogger
import app.mvi.StateViewModel
import app.mvi.handling.EventHandling
import app.mvi.handling.LatestEventHandling
import app.mvi.handling.SingleEventHandling
import app.navigation.WorkoutCategory
import app.navigation.WorkoutPoint
import playback.RemotePlaybackController
import app.player.PlayerHolder
import app.coroutines.state.PlaybackState
import app.progress.SessionTimer
import app.session.Session
import app.timer.Stopwatch
import app.tracing.PerformanceTrace
import app.workout.player.CastOverlay
import app.workout.player.DialogEvent
import app.ui.InterruptDialogEvent
import app.workout.player.InterruptOverlay
import app.workout.player.NoneOverlay
import app.workout.player.PlayerAction
import app.workout.player.PlayerEvent
import app.workout.player.PlayerEvent2
import app.workout.player.WorkoutOverlay
import app.workout.player.OblaNiaState
import app.workout.player.WorkoutRoute
import app.workout.player.ExitBigScreenCancel
import app.workout.player.OnBeginClick
import app.workout.player.OnCastButtonClick
import app.workout.player.OnCloseButtonClick
import app.workout.player.OnCloseOverlayClick
import app.workout.player.OnForceQuit
import app.workout.player.OnInit
import app.workout.player.OnMusicButtonClick
import app.workout.player.OnQuitBigScreen
import app.workout.player.OnRetryLocalWorkoutLoading
import app.workout.player.OnScreenLoad
import app.workout.player.OnSkipVideoTutorial
import app.workout.player.OnStartPlayerTutorialClick
import app.ui.strings.UiText
import app.usecase.GetMusicSelectionInteractor
import app.user2.UserFeaturesInteractor
import app.work.WorkManagerHolder
import app.workout.domain.Workout
import app.workoutprovider.ChallengeWorkoutProvider
import app.workoutprovider.GeneratedWorkoutProvider
import app.workoutprovider.PlanWorkoutProvider
import app.workoutprovider.api.WorkoutProvider
import app.workouts3.GetWorkoutsUseCase
import java.time.Duration
import java.time.LocalDateTime
import java.util.Collections
import java.util.LinkedList
import javax.inject.Provider
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Drives the workout player screen. The route, Local or Remote, follows whether the WorkoutPoint
 * carries a remote session, and so does the initial player.
 */
class VideoViewModel(
    private val videoScreenSharedDataModel: WorkoutPoint,
    private val workManager: WorkManagerHolder,
    private val debugMenuInterface: DebugMenuInterface,
    private val analyticsTracker: VideoScreenAnalytics,
    private val getFeatureFlagsInteractor: GetFeatureFlagsInteractor,
    private val localPlayerProvider: Provider<PlayerViewModel>,
    private val getMusicSettingsInteractor: GetMusicSelectionInteractor,
    private val shouldShowPlayerTutorialInteractor: ShouldShowPlayerTutorialInteractor,
    private val playerTutorialCompleteInteractor: TutorialCompleteInteractor,
    private val saveCurrentWorkoutInteractor: SaveCurrentWorkoutInteractor,
    private val getCacheWorkoutInteractor: GetWorkoutsUseCase,
    private val getIsUserPaidInteractor: UserFeaturesInteractor,
    private val environment: AppEnvironment,
    dispatcher: CoroutineDispatcher,
    logger: ErrorLogger,
) : StateViewModel<OblaNiaState, PlayerEvent2, PlayerEvent>(
    OblaNiaState(
        videoScreenSharedDataModel = videoScreenSharedDataModel,
        mode =
            if (videoScreenSharedDataModel.remoteSession == null) {
                WorkoutRoute.Local
            } else {
                WorkoutRoute.Remote
            },
    ),
    dispatcher,
    logger,
) {
    @Volatile
    private var currentWorkout: Workout? = null

    @Volatile
    private var videoTutorialSkipped: Boolean? = null

    // With a remote session the player is a RemotePlaybackController built around a local player
    // from the provider; otherwise the local player itself.
    private val playerHolder: PlayerHolder =
        videoScreenSharedDataModel.remoteSession.let { remoteSession ->
            if (remoteSession != null) {
                PlayerHolder(RemotePlaybackController(localPlayerProvider.get(), remoteSession.sessionId))
            } else {
                PlayerHolder(localPlayerProvider.get())
            }
        }
    private val sessionTimer = SessionTimer(viewModelScope)
    // Loading starts on Main as soon as the view model is built; runWithSession awaits this same
    // result, so the session is loaded once.
    private val loadingJob = viewModelScope.async(Dispatchers.Main) { loadSession() }
    private val playbackTimer = Stopwatch()

    // Every applied playback state, so the previous one can be restored after an interruption.
    private val playbackStateHistory =
        Collections.synchronizedList(
            LinkedList<PlaybackState>(),
        )

    // Chosen once from the WorkoutPoint subtype, with each provider's dependencies pulled from the
    // factory's providers.
    private val workoutProvider: WorkoutProvider =
        run {
            // This cast throws ClassCastException during construction unless environment is an
            // AppEnvironmentImpl.
            val workoutProviderFactory = (environment as AppEnvironmentImpl).workoutProviderFactory
            val data = videoScreenSharedDataModel
            when (data) {
                is WorkoutPoint.Plan -> {
                    val planRepository = workoutProviderFactory.planRepositoryProvider.get()
                    val getCacheWorkout = workoutProviderFactory.getCacheWorkoutInteractorProvider.get()
                    val analyticsManager = workoutProviderFactory.analyticsManagerProvider.get()
                    val videoCache = workoutProviderFactory.videoCacheProvider.get()
                    val featureFlags = workoutProviderFactory.getFeatureFlagsInteractorProvider.get()
                    val workoutHistory = workoutProviderFactory.workoutHistoryProvider.get()
                    PlanWorkoutProvider(
                        data.dayNumber,
                        data.workoutId,
                        data.source,
                        getCacheWorkout,
                        planRepository,
                        analyticsManager,
                        videoCache,
                        featureFlags,
                        workoutHistory,
                    )
                }

                is WorkoutPoint.Generated -> {
                    // Unknown keys fall back to the first category.
                    val category =
                        WorkoutCategory.values().firstOrNull { it.key == data.categoryKey }
                            ?: WorkoutCategory.values()[0]
                    val generatedWorkoutRepository = workoutProviderFactory.generatedWorkoutRepositoryProvider.get()
                    val generatedWorkoutConfig = workoutProviderFactory.generatedWorkoutConfigProvider.get()
                    val videoCache = workoutProviderFactory.videoCacheProvider.get()
                    val featureFlags = workoutProviderFactory.getFeatureFlagsInteractorProvider.get()
                    val workoutHistory = workoutProviderFactory.workoutHistoryProvider.get()
                    GeneratedWorkoutProvider(
                        data.source,
                        data.workoutId,
                        category,
                        generatedWorkoutRepository,
                        generatedWorkoutConfig,
                        videoCache,
                        featureFlags,
                        workoutHistory,
                    )
                }

                is WorkoutPoint.Challenge -> {
                    val challengeSettings = workoutProviderFactory.challengeSettingsProvider.get()
                    val challengeRepository = workoutProviderFactory.challengeRepositoryProvider.get()
                    val challengeProgress = workoutProviderFactory.challengeProgressProvider.get()
                    val challengeDay = workoutProviderFactory.challengeDayProvider.get()
                    val videoCache = workoutProviderFactory.videoCacheProvider.get()
                    val featureFlags = workoutProviderFactory.getFeatureFlagsInteractorProvider.get()
                    val generatedWorkoutRepository = workoutProviderFactory.generatedWorkoutRepositoryProvider.get()
                    val workoutHistory = workoutProviderFactory.workoutHistoryProvider.get()
                    ChallengeWorkoutProvider(
                        data.source,
                        data.challengeId,
                        data.dayNumber,
                        data.workoutId,
                        data.isLastDay,
                        data.isCompleted,
                        challengeRepository,
                        challengeProgress,
                        challengeDay,
                        videoCache,
                        featureFlags,
                        challengeSettings,
                        generatedWorkoutRepository,
                        workoutHistory,
                    )
                }
            }
        }

    private val contentRepository = MutableStateFlow<Any?>(null)
    // runningFold first emits an empty list, then every state seen so far: states A then B give
    // [], [A], [A, B]. The list grows for the life of the view model.
    private val flowCollector =
        ActionFlowCollector(state.runningFold(emptyList<OblaNiaState>()) { history, value -> history + value })

    // Init is handled first; history collection then runs for the life of scope.
    init {
        handleEvent(OnInit)
        viewModelScope.launch(EmptyCoroutineContext) {
            flowCollector.collect(PlaybackHistoryCollector())
        }
    }

    // Visibility changes get LatestEventHandling, music clicks and force quit get
    // SingleEventHandling; every other event keeps the base policy.
    override fun createEventHandler(event: PlayerEvent2): EventHandling =
        when (event) {
            is PlayerEvent2.ChangeControlsVisibility -> {
                LatestEventHandling()
            }

            OnMusicButtonClick,
            OnForceQuit,
            -> {
                SingleEventHandling()
            }

            else -> {
                super.createEventHandler(event)
            }
        }

    override fun Transaction.onLoading(isLoading: Boolean) {
        modify(VideoScreenReducers.setGeneralLoading(isLoading))
    }

    override fun onCleared() {
        super.onCleared()
        // The current player is cleared after the base class has finished its own cleanup.
        playerHolder.get().clear()
    }

    override fun Transaction.handleEvent() {
        val transaction = this
        val event = transaction.event as PlayerEvent2
        when (event) {
            is PlayerEvent2.OnPlayerAction -> {
                val playerState = state
                // Without local playback info the event carries an empty name and id -1.
                analyticsTracker.logEvent(
                    VideoControlActionClickEvent(
                        playerState.localPlaybackInfo?.currentExerciseName.orEmpty(),
                        playerState.localPlaybackInfo?.currentExerciseId ?: -1,
                        event.action.key,
                        playerState.mode,
                    ),
                )
                // Any control action shows the controls again.
                handleEvent(PlayerEvent2.ChangeControlsVisibility(true))
                when (event.action) {
                    PlayerAction.Pause -> applyPlaybackState(PlaybackState.PAUSE)
                    PlayerAction.Resume -> applyPlaybackState(PlaybackState.RESUME)
                    // Skip and PreviousExercise do nothing unless the current player is a
                    // HomeEventHandler.
                    PlayerAction.Skip -> (playerHolder.get() as? HomeEventHandler)?.skip()
                    PlayerAction.PreviousExercise -> (playerHolder.get() as? HomeEventHandler)?.previousExercise()
                    PlayerAction.Rewind -> playerHolder.get().stop()
                    PlayerAction.SkipExercise -> playerHolder.get().skip()
                }
            }

            OnScreenLoad -> {
                launchInTransaction(block = ::retryLoading)
            }

            OnBeginClick -> {
                val a =
                    currentWorkout?.blocks?.flatMap { it.exercises }?.map { (it as ExerciseYogaPlayer).id }
                val exercises = a ?: emptyList<Int>()
                // Amplitude receives the exercise ids; every other provider gets the same event
                // name without them, so each provider sees the click once.
                analyticsTracker.track(
                    "begin_workout__click",
                    mapOf(
                        "version" to "DEFAULT",
                        "exercises" to exercises,
                    ),
                    setOf(AnalyticsManager.Provider.AMPLITUDE),
                )
                analyticsTracker.track(
                    "begin_workout__click",
                    mapOf("version" to "DEFAULT"),
                    AnalyticsManager.Provider.entries.filter { it != AnalyticsManager.Provider.AMPLITUDE }.toSet(),
                )
                // The session ticker restarts from zero and the stopwatch is reset under its lock,
                // so a pause or resume on another thread never sees a half-reset timer.
                sessionTimer.ticker.restart(null, 0L)
                sessionTimer.start()
                synchronized(playbackTimer) {
                    playbackTimer.startTime = LocalDateTime.now()
                    playbackTimer.pausedDuration = Duration.ZERO
                    playbackTimer.elapsed = Duration.ZERO
                    playbackTimer.isPaused = false
                }
                handleEvent(PlayerEvent2.ChangeControlsVisibility(true))
                // State moves to the workout first; RESUME is then recorded and the player resumed
                // before controls are shown and the resume coroutine launched.
                transaction.modify(VideoScreenReducers.beginWorkout)
                applyPlaybackState(PlaybackState.RESUME)
                resumePlayback(transaction)
            }

            OnInit -> {
                // Initial loading, step loading and tutorial loading run as separate launches; the
                // trace starts after the first is launched.
                launchInTransaction(block = ::initialLoading)
                PerformanceTrace.start("VideoScreen.initialLoading")
                analyticsTracker.trackScreenLoad(videoScreenSharedDataModel)
                launchInTransaction(block = ::loadStep)
                launchInTransaction(block = ::loadTutorial)
            }

            OnRetryLocalWorkoutLoading -> {
                playerHolder.get().restart()
            }

            is PlayerEvent2.OnLifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // The PAUSE appended by ON_PAUSE is dropped and the entry before it
                        // reapplied. With history [RESUME], ON_PAUSE gives [RESUME, PAUSE];
                        // ON_RESUME trims it to [RESUME] and reapplies RESUME, which appends
                        // again, leaving [RESUME, RESUME]. While in the get-ready state, lifecycle
                        // changes leave playback alone.
                        if (!state.isInGetReadyState) {
                            if (playbackStateHistory.isNotEmpty()) {
                                playbackStateHistory.removeAt(playbackStateHistory.lastIndex)
                            }
                            val previous = playbackStateHistory.lastOrNull()
                            if (previous != null) {
                                applyPlaybackState(previous)
                            }
                        }
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        if (!state.isInGetReadyState) {
                            applyPlaybackState(PlaybackState.PAUSE)
                        }
                    }

                    else -> {}
                }
            }

            OnCastButtonClick -> {
                // Runs on Main.immediate, so the cast handling starts without a dispatch when
                // already on the main thread.
                launchInTransaction(Dispatchers.Main.immediate, block = ::castButton)
            }

            PlayerEvent2.ShowOverlayClick -> {
                switchOverlay(transaction, CastOverlay)
            }

            OnCloseOverlayClick -> {
                launchInTransaction(block = ::closeOverlay)
            }

            OnCloseButtonClick -> {
                analyticsTracker.track(
                    "player_close__click",
                    mapOf(
                        "exercise_id" to state.localPlaybackInfo?.currentExerciseId,
                        "version" to "DEFAULT",
                    ),
                    null,
                )
                // The interrupt overlay pauses playback until it is closed.
                switchOverlay(transaction, InterruptOverlay)
            }

            OnMusicButtonClick -> {
                launchInTransaction(block = ::musicButton)
            }

            is PlayerEvent2.OnNewMusicSettings -> {
                // The settings are kept in contentRepository before the player gets them.
                contentRepository.value = event.musicSettings
                playerHolder.get().updateSettings(event.musicSettings)
            }

            PlayerEvent2.CloseOverlayClickDefault -> {
                switchOverlay(transaction, NoneOverlay)
            }

            is PlayerEvent2.OnInterruptDialogClick -> {
                val playerState = state
                val playbackInfo = playerState.localPlaybackInfo
                val exerciseId = playbackInfo?.currentExerciseId ?: -1
                val info =
                    if (playbackInfo != null) {
                        // Exercises left: 10 segments at index 3 give 7. It is -1 when there is no
                        // local playback info.
                        playbackInfo.progressSegments.size - playbackInfo.currentExerciseIndex
                    } else {
                        -1
                    }
                analyticsTracker.logEvent(
                    PlayerInterruptActionClickEvent(
                        event.event.analyticsValue,
                        info,
                        playerState.stopwatch,
                        exerciseId,
                        playerState.mode,
                    ),
                )
                // The overlay is closed before acting, so the pre-interrupt playback state is
                // restored first; Resume needs nothing more, Complete finishes the player and Quit
                // closes the video.
                switchOverlay(transaction, NoneOverlay)
                when (event.event) {
                    InterruptDialogEvent.Complete -> {
                        analyticsTracker.track(
                            "mark_as_complete__click",
                            mapOf("fact_duration" to state.stopwatch.seconds),
                            null,
                        )
                        playerHolder.get().finish()
                    }

                    InterruptDialogEvent.Quit -> closeVideo(transaction)
                    InterruptDialogEvent.Resume -> {}
                }
            }

            PlayerEvent2.CancelClick -> {
                analyticsTracker.logEvent(ExitBigModeScreenLoadEvent("cancel"))
                switchOverlay(transaction, NoneOverlay)
            }

            ExitBigScreenCancel -> {
                analyticsTracker.logEvent(ExitBigModeScreenLoadEvent("exit"))
                transaction.modify(VideoScreenReducers.exitBigScreenMode)
                // Leaving big-screen mode swaps the holder back to a player from the local
                // provider.
                playerHolder.setPlayer(localPlayerProvider.get())
            }

            is PlayerEvent2.ChangeControlsVisibility -> {
                // Hiding is only requested for a HomeEventHandler player; showing always goes
                // through resumePlayback.
                if (event.visible) {
                    resumePlayback(transaction)
                } else if (playerHolder.get() is HomeEventHandler) {
                    setPlaybackAutoResume(transaction, false)
                }
            }

            is PlayerEvent2.SwitchToRemotePlayer -> {
                transaction.modify(VideoScreenReducers.connectRemotePlayer)
                // The remote controller wraps a player from the provider and the session id
                // carried by the event.
                playerHolder.setPlayer(RemotePlaybackController(localPlayerProvider.get(), event.sessionId))
                sendEffect(PlayerEvent.ShowToast(UiText.resource(R.string.workout_rn_details_chromecast_connected), true))
            }

            OnQuitBigScreen -> {
                analyticsTracker.logEvent(QuitBigScreenPlayerLoadEvent())
                transaction.modify(VideoScreenReducers.dismissBigScreenModeDialog)
            }

            OnStartPlayerTutorialClick -> {
                analyticsTracker.trackPairs("player__tutorial__finish__click", "version" to "DEFAULT")
                setPlaybackAutoResume(transaction, false)
            }

            OnSkipVideoTutorial -> {
                videoTutorialSkipped = true
                playerHolder.get().skipToNext()
            }

            is PlayerEvent2.OnSetupBigScreen -> {
                val playerState = state
                val playbackInfo = playerState.localPlaybackInfo
                val exerciseId = playbackInfo?.currentExerciseId ?: -1
                val info =
                    if (playbackInfo != null) {
                        playbackInfo.progressSegments.size - playbackInfo.currentExerciseIndex
                    } else {
                        -1
                    }
                analyticsTracker.logEvent(
                    PlayerInterruptActionClickEvent(
                        event.source,
                        info,
                        playerState.stopwatch,
                        exerciseId,
                        playerState.mode,
                    ),
                )
                sendEffect(PlayerEvent.NavigateTo(VideoScreenNavigation.bigScreenModeDialog))
            }

            OnForceQuit -> {
                closeVideo(transaction)
            }
        }
    }

    private suspend fun loadTutorial() {
        if (!shouldShowPlayerTutorialInteractor.invoke()) {
            return
        }
        runWithSession(::showPlayerTutorial)
        // The tutorial is marked complete once showPlayerTutorial returns on the main thread; when
        // the interactor says no tutorial is needed, the preference is left untouched.
        setPreference(playerTutorialCompleteInteractor.repository.preferences.playerTutorialCompleted, true)
    }

    internal fun setPlaybackAutoResume(
        transaction: Transaction,
        isVisible: Boolean,
    ) {
        // Nothing changes when the tutorial flag already equals the requested visibility. Both
        // casts here throw unless the state is a OblaNiaState and debugMenuInterface is a
        // DebugMenuRepository.
        if ((transaction.state as OblaNiaState).shouldShowTutorial == isVisible) {
            return
        }
        // Controls hide only when hiding is asked for, the player is a HomeEventHandler, playback
        // is RESUME and the debug custom environment is off; every other case shows them.
        val isPlaying =
            (playerHolder.get() is HomeEventHandler) &&
                (transaction.state as OblaNiaState).playbackInfo?.playbackState == PlaybackState.RESUME &&
                !(debugMenuInterface as DebugMenuRepository).debugUserFeatures.useCustomEnvironment
        if (!isVisible && isPlaying) {
            transaction.modify(VideoScreenReducers.hideControls)
        } else {
            transaction.modify(VideoScreenReducers.showControls)
        }
    }

    private fun closeVideo(transaction: Transaction) {
        // The stopwatch is stopped first so the elapsed value handed to cancelSession is final;
        // the close coroutine is then launched with cancelOtherLaunches set.
        playbackTimer.stop()
        cancelSession(this, true, currentWorkout, playbackTimer.elapsed)
        transaction.launchInTransaction(cancelOtherLaunches = true, block = ::closeVideoCoroutine)
    }

    private fun switchOverlay(
        transaction: Transaction,
        overlay: WorkoutOverlay,
    ) {
        transaction.modify(DialogEvent.SwitchOverlay(overlay))
        // Closing an overlay undoes the PAUSE recorded when it opened: the last entry is dropped
        // and the one before it reapplied. If only one entry was left, the history ends empty and
        // nothing is reapplied. Opening any other overlay pauses.
        if (overlay == NoneOverlay) {
            handleEvent(PlayerEvent2.ChangeControlsVisibility(true))
            if (playbackStateHistory.isNotEmpty()) {
                playbackStateHistory.removeAt(playbackStateHistory.lastIndex)
            }
            val previous = playbackStateHistory.lastOrNull()
            if (previous != null) {
                applyPlaybackState(previous)
            }
        } else {
            applyPlaybackState(PlaybackState.PAUSE)
        }
    }

    private fun resumePlayback(transaction: Transaction) {
        setPlaybackAutoResume(transaction, true)
        if (playerHolder.get() is HomeEventHandler) {
            transaction.launchInTransaction(block = ::resumeCoroutine)
        }
    }

    // Every call is recorded first, even a repeated one, because ON_RESUME and switchOverlay
    // restore by looking one entry back. The stopwatch is updated under its lock before the player
    // is told.
    private fun applyPlaybackState(playbackState: PlaybackState) {
        playbackStateHistory.add(playbackState)
        when (playbackState) {
            PlaybackState.PAUSE -> {
                synchronized(playbackTimer) {
                    // A second PAUSE while already paused keeps the first pauseTime, and nothing
                    // is recorded before BeginClick has set startTime.
                    if (!playbackTimer.isPaused && playbackTimer.startTime != null) {
                        playbackTimer.pauseTime = LocalDateTime.now()
                        playbackTimer.isPaused = true
                    }
                }
                playerHolder.get().pause()
            }

            PlaybackState.RESUME -> {
                synchronized(playbackTimer) {
                    if (playbackTimer.isPaused && playbackTimer.startTime != null) {
                        // Adds the paused interval: paused at 10:00:00 and resumed at 10:00:30
                        // adds 30 seconds to pausedDuration.
                        playbackTimer.pausedDuration =
                            playbackTimer.pausedDuration.plus(Duration.between(playbackTimer.pauseTime, LocalDateTime.now()))
                        playbackTimer.isPaused = false
                    }
                }
                playerHolder.get().resume()
            }
        }
    }

    // Waits for the session to be ready, then runs the action on the main thread.
    suspend fun runWithSession(action: (Session) -> Unit) {
        // Suspends until loadSession finishes; if it failed, await rethrows its exception here.
        val session = loadingJob.await()
        withContext(Dispatchers.Main.immediate) {
            action(session)
        }
    }

    class ActionFlowCollector(private val upstream: Flow<List<OblaNiaState>>) : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            // Each collection of this flow collects upstream again, through a
            // PlaybackChangeCollector around the given collector.
            upstream.collect(PlaybackChangeCollector(collector))
        }
    }
}
