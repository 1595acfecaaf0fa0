/*
 * Runs a workout video player screen. It picks a local or remote-cast player from the WorkoutPoint
 * and loads the workout through a provider chosen by the point's subtype. It turns screen events
 * into player commands, overlay changes, analytics, navigation and toast effects. Each event is
 * handled in a transaction that either modifies OblaNiaState directly or launches a coroutine, and
 * loadStep keeps that state fed from the player, the session timer and the player's finish and
 * tutorial events. Pause and resume go through applyPlaybackState, which records each state in
 * playbackStateHistory and updates the playbackTimer stopwatch, so overlays and lifecycle events
 * can restore earlier playback, while a collector over the state history starts and stops the
 * session timer.
 */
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
import analytics3.QuitBigScreenPlayerLoadEvent
import analytics3.VideoControlActionClickEvent
import app.analytics7.VideoScreenAnalytics
import app.datastore2.writeValue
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
import app.navigation.WorkoutPoint
import app.navigation.WorkoutStyle
import reminder.actions.ZenlaToRepository
import kotlin.math.ceil
import playback.RemotePlaybackController
import app.player.PlayerHolder
import app.coroutines.state.PlaybackState
import app.progress.SessionTimer
import util.functions.ChannelScope
import app.timer.Stopwatch
import app.tracing.PerformanceTrace
import app.workout.player.CastOverlay
import app.ui.InterruptDialogEvent
import app.workout.player.InterruptOverlay
import app.workout.player.NoneOverlay
import app.workout.player.PlayerAction
import app.workout.player.PlayerEvent
import app.workout.player.PlayerEvent2
import app.workout.player.WorkoutOverlay
import app.workout.player.OnTutorialFinished
import app.workout.player.OblaNiaState
import app.workout.player.WorkoutRoute
import app.workout.player.ExitBigScreen
import app.workout.player.ExitBigScreenCancel
import app.workout.player.OnBackPress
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
import androidx.work.WorkManager
import app.workout.domain.Workout
import app.workoutprovider.api.WorkoutProvider
import app.workouts3.GetWorkoutsUseCase
import app.workout2.GeneratedWorkoutFetcher
import java.time.Duration
import java.time.LocalDateTime
import java.util.Collections
import java.util.LinkedList
import javax.inject.Provider
import kotlin.coroutines.EmptyCoroutineContext
import app.navigation.compose.Destination
import app.tutorial.Screen
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The starting mode and the player held below both come from the same test on startInControlMode,
 * so mode and player agree when the screen opens.
 */
class VideoViewModel(
    private val videoScreenSharedDataModel: WorkoutPoint,
    private val workManager: WorkManager,
    private val debugMenuInterface: DebugMenuInterface,
    internal val analyticsTracker: VideoScreenAnalytics,
    private val getFeatureFlagsInteractor: GetFeatureFlagsInteractor,
    private val localPlayerProvider: Provider<PlayerViewModel>,
    private val getMusicSettingsInteractor: GetMusicSelectionInteractor,
    private val shouldShowPlayerTutorialInteractor: ShouldShowPlayerTutorialInteractor,
    private val playerTutorialCompleteInteractor: TutorialCompleteInteractor,
    private val saveCurrentWorkoutInteractor: SaveCurrentWorkoutInteractor,
    private val getCacheWorkoutInteractor: GetWorkoutsUseCase,
    // quit2: the remote feature flags; "workout_quit_quiz" = "true" opens the quit quiz on quit.
    private val remoteConfigRepository: Sf.RemoteConfigRepository,
    private val getIsUserPaidInteractor: UserFeaturesInteractor,
    private val environment: AppEnvironment,
    dispatcher: CoroutineDispatcher,
    logger: ErrorLogger,
    // complete3: a plan point's provider (app.workout.complete.WorkoutCompletion): loads the day's workout, completes it.
    private val planWorkoutCompletion: (WorkoutPoint.PlanPoint) -> WorkoutProvider,
    // p24: a builder point's provider (app.workout.complete.GeneratedWorkoutSeries): loads the generated workout, completes it.
    private val builderWorkoutSeries: (WorkoutPoint.ZenlaToPoint) -> WorkoutProvider,
    // seriescache: a series point's provider (app.workout.complete.CacheWorkoutSeries): loads the series' workout, completes it.
    private val seriesWorkoutCache: (WorkoutPoint.SeriesPoint) -> WorkoutProvider,
) : StateViewModel<OblaNiaState, PlayerEvent2, PlayerEvent>(
    OblaNiaState(
        videoScreenSharedDataModel = videoScreenSharedDataModel,
        mode =
            if (videoScreenSharedDataModel.startInControlMode == null) {
                /**
                 * No remote session on the point means the local route. Any non-null session,
                 * whatever its id, means the remote route.
                 */
                WorkoutRoute.Local
            } else {
                WorkoutRoute.Remote
            },
    ),
    dispatcher,
    logger,
) {
    // Stays null until loadStep's provider call returns. Until then OnBeginClick sends an empty
    // exercise list and closeVideo reports a null workout.
    @Volatile
    private var currentWorkout: Workout? = null

    @Volatile
    private var videoTutorialSkipped: Boolean? = null

    // Holds the player that is current now. SwitchToRemotePlayer and ExitBigScreenCancel replace
    // it through setPlayer, which is why every call site goes through get() each time instead of
    // keeping a reference.
    private val playerHolder: PlayerHolder =
        videoScreenSharedDataModel.startInControlMode.let { remoteSession ->
            if (remoteSession != null) {
                PlayerHolder(RemotePlaybackController(localPlayerProvider.get(), remoteSession.sessionId))
            } else {
                PlayerHolder(localPlayerProvider.get())
            }
        }
    // The session timer's coroutines live in viewModelScope, so they end with the view model.
    private val sessionTimer = SessionTimer(viewModelScope)
    // Starts at construction on the main dispatcher and completes once. initialLoading and
    // runWithSession await it, so every caller receives the same tutorial controller.
    private val loadingJob = viewModelScope.async(Dispatchers.Main) { loadSession() }
    // The stopwatch is shared by OnBeginClick, applyPlaybackState, closeVideo and the finish
    // collector. Its fields are only changed inside synchronized(playbackTimer) blocks, and
    // startTime stays null until Begin, so pause and resume leave it alone before then.
    private val playbackTimer = Stopwatch()

    // Every applied playback state, so the previous one can be restored after an interruption.
    private val playbackStateHistory =
        Collections.synchronizedList(
            LinkedList<PlaybackState>(),
        )

    // Chosen once from the WorkoutPoint subtype; each provider loads the point's workout.
    private val workoutProvider: WorkoutProvider =
        run {
            val data = videoScreenSharedDataModel
            // The when has no else branch, so it compiles only while these three cases cover every
            // WorkoutPoint. A provider is built exactly once per view model.
            when (data) {
                is WorkoutPoint.PlanPoint -> {
                    planWorkoutCompletion(data)
                }

                is WorkoutPoint.ZenlaToPoint -> {
                    builderWorkoutSeries(data)
                }

                is WorkoutPoint.SeriesPoint -> {
                    seriesWorkoutCache(data)
                }
            }
        }

    private val contentRepository = MutableStateFlow<Any?>(null)
    // runningFold turns the state flow into a growing list of every state seen, starting from an
    // empty list. PlaybackChangeCollector then compares the last two entries of that list.
    private val flowCollector =
        ActionFlowCollector(state.runningFold(emptyList<OblaNiaState>()) { history, value -> history + value })

    // Runs after all property initializers above it, so the player, the provider and flowCollector
    // already exist when OnInit is handled. The launched collection starts the session timer on
    // each change to RESUME and stops it on any other change.
    init {
        handleEvent(OnInit)
        viewModelScope.launch(EmptyCoroutineContext) {
            flowCollector.collect(PlaybackHistoryCollector())
        }
    }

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

    // Releases whichever player is held at that moment, so after a swap it is the swapped-in
    // player that is released.
    override fun onCleared() {
        super.onCleared()
        playerHolder.get().release()
    }

    override fun Transaction.handleEvent() {
        val transaction = this
        val event = transaction.event as PlayerEvent2
        when (event) {
            is PlayerEvent2.OnPlayerAction -> {
                // Analytics are sent before the action runs, using an empty name and id -1 when no
                // playback overlay info exists yet.
                val playerState = state
                analyticsTracker.trackEvent(
                    VideoControlActionClickEvent(
                        playerState.playbackInfoOverlay?.currentExerciseName.orEmpty(),
                        playerState.playbackInfoOverlay?.currentExerciseId ?: -1,
                        event.action.key,
                        playerState.mode,
                    ),
                )
                // Every player action first asks for the controls to be shown.
                handleEvent(PlayerEvent2.ChangeControlsVisibility(true))
                when (event.action) {
                    PlayerAction.Pause -> applyPlaybackState(PlaybackState.PAUSE)
                    PlayerAction.Resume -> applyPlaybackState(PlaybackState.RESUME)
                    // Skip and previous act only when the held player is a HomeEventHandler, and
                    // otherwise do nothing. SkipExercise calls skipToNext on any player.
                    PlayerAction.Skip -> (playerHolder.get() as? HomeEventHandler)?.skipToNext()
                    PlayerAction.PreviousExercise -> (playerHolder.get() as? HomeEventHandler)?.skipToPrevious()
                    PlayerAction.Rewind -> playerHolder.get().restart()
                    PlayerAction.SkipExercise -> playerHolder.get().skipToNext()
                    // OnTutorialFinished is a PlayerAction too; as a control action it changes
                    // nothing.
                    OnTutorialFinished -> {}
                }
            }

            OnScreenLoad -> {
                launchInTransaction(block = ::retryLoading)
            }

            // Exercise ids come from every block of the loaded workout. The cast throws unless
            // each exercise is an ExerciseYogaPlayer, and the list is empty before the workout
            // loads.
            OnBeginClick -> {
                val a =
                    currentWorkout?.blocks?.flatMap { it.exercises }?.map { (it as ExerciseYogaPlayer).id }
                val exercises = a ?: emptyList<Int>()
                // Amplitude alone receives the exercise list. The call below sends the same event
                // name without that list to every other provider.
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
                // The ticker restarts at zero before the session timer starts, so the displayed
                // stopwatch counts from Begin.
                sessionTimer.ticker.restart(null, 0L)
                sessionTimer.start()
                // The stopwatch is reset under the same lock that applyPlaybackState uses, so a
                // concurrent pause or resume can't see half-reset fields.
                synchronized(playbackTimer) {
                    playbackTimer.startTime = LocalDateTime.now()
                    playbackTimer.pausedDuration = Duration.ZERO
                    playbackTimer.elapsed = Duration.ZERO
                    playbackTimer.isPaused = false
                }
                handleEvent(PlayerEvent2.ChangeControlsVisibility(true))
                transaction.modify(VideoScreenReducers.beginWorkout)
                // The RESUME applied here becomes the first history entry, the one that later
                // lifecycle and overlay handling restores.
                applyPlaybackState(PlaybackState.RESUME)
                resumePlayback(transaction)
            }

            // The performance trace started here is stopped at the end of initialLoading. loadStep
            // and loadTutorial are launched separately from initialLoading.
            OnInit -> {
                launchInTransaction(block = ::initialLoading)
                PerformanceTrace.start("VideoScreen.initialLoading")
                analyticsTracker.updateFromVideoScreen(videoScreenSharedDataModel)
                launchInTransaction(block = ::loadStep)
                launchInTransaction(block = ::loadTutorial)
            }

            OnRetryLocalWorkoutLoading -> {
                playerHolder.get().retry()
            }

            is PlayerEvent2.OnLifecycleEvent -> {
                when (event.event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // The PAUSE appended by ON_PAUSE is dropped and the entry before it
                        // reapplied. With history [RESUME], ON_PAUSE gives [RESUME, PAUSE];
                        // ON_RESUME trims it to [RESUME] and reapplies RESUME in place of that
                        // entry, leaving [RESUME]. While in the get-ready state, lifecycle
                        // changes leave playback alone.
                        if (!state.isInGetReadyState) {
                            if (playbackStateHistory.isNotEmpty()) {
                                playbackStateHistory.removeAt(playbackStateHistory.lastIndex)
                            }
                            // When ON_PAUSE arrived before any other state, the history is
                            // [PAUSE]. The trim empties it, nothing is reapplied and the player
                            // stays paused. With an overlay open, [RESUME, PAUSE, PAUSE] trims to
                            // [RESUME, PAUSE] and PAUSE is reapplied, so playback stays paused
                            // under the overlay.
                            val previous = playbackStateHistory.lastOrNull()
                            if (previous != null) {
                                playbackStateHistory.removeAt(playbackStateHistory.lastIndex)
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
                // Unlike the other launches here, this one runs castButton on Main.immediate.
                launchInTransaction(Dispatchers.Main.immediate, block = ::castButton)
            }

            OnCloseOverlayClick -> {
                launchInTransaction(block = ::closeOverlay)
            }

            OnCloseButtonClick -> {
                analyticsTracker.track(
                    "player_close__click",
                    mapOf(
                        "exercise_id" to state.playbackInfoOverlay?.currentExerciseId,
                        "version" to "DEFAULT",
                    ),
                    null,
                )
                // The interrupt overlay pauses playback and pushes PAUSE onto the history, so
                // closing it later restores whatever played before.
                switchOverlay(transaction, InterruptOverlay)
            }

            OnMusicButtonClick -> {
                launchInTransaction(block = ::musicButton)
            }

            is PlayerEvent2.OnNewMusicSettings -> {
                contentRepository.value = event.musicSettings
                // The settings go only to the player held now. A player swapped in later isn't
                // given them here.
                playerHolder.get().applyMusicSettings(event.musicSettings)
            }

            is PlayerEvent2.OnInterruptDialogClick -> {
                val playerState = state
                val playbackInfo = playerState.playbackInfoOverlay
                val exerciseId = playbackInfo?.currentExerciseId ?: -1
                val info =
                    if (playbackInfo != null) {
                        // Counts the exercises left, current one included. With 10 segments and
                        // index 3 this is 7. It is -1 when no playback info exists.
                        playbackInfo.progressSegments.size - playbackInfo.currentExerciseIndex
                    } else {
                        -1
                    }
                analyticsTracker.trackEvent(
                    PlayerInterruptActionClickEvent(
                        event.event.analyticsValue,
                        info,
                        playerState.stopwatch,
                        exerciseId,
                        playerState.mode,
                    ),
                )
                // The overlay is closed, and the state from before the dialog reapplied, before
                // the choice is acted on. That is why Resume needs nothing further.
                switchOverlay(transaction, NoneOverlay)
                when (event.event) {
                    InterruptDialogEvent.Complete -> {
                        analyticsTracker.track(
                            "mark_as_complete__click",
                            mapOf("fact_duration" to state.stopwatch.seconds),
                            null,
                        )
                        // Records the elapsed stopwatch seconds, then tells the held player to
                        // finish.
                        playerHolder.get().finish()
                    }

                    InterruptDialogEvent.Quit -> closeVideo(transaction)
                    InterruptDialogEvent.Resume -> {}
                }
            }

            ExitBigScreenCancel -> {
                analyticsTracker.trackEvent(ExitBigModeScreenLoadEvent("exit"))
                // Leaves big-screen mode by handing the holder a player obtained from
                // localPlayerProvider.
                transaction.modify(VideoScreenReducers.exitBigScreenMode)
                playerHolder.setPlayer(localPlayerProvider.get())
            }

            is PlayerEvent2.ChangeControlsVisibility -> {
                // Showing controls runs resumePlayback. Hiding them only takes effect for a
                // HomeEventHandler player, where setPlaybackAutoResume may hide controls while
                // playing.
                if (event.visible) {
                    resumePlayback(transaction)
                } else if (playerHolder.get() is HomeEventHandler) {
                    setPlaybackAutoResume(transaction, false)
                }
            }

            is PlayerEvent2.SwitchToRemotePlayer -> {
                transaction.modify(VideoScreenReducers.connectRemotePlayer)
                // The new remote controller is built around a player from localPlayerProvider and
                // the event's session id, and it replaces the held player.
                playerHolder.setPlayer(RemotePlaybackController(localPlayerProvider.get(), event.sessionId))
                sendEffect(PlayerEvent.ShowToast(UiText.resource(R.string.workout_rn_details_chromecast_connected), true))
            }

            OnQuitBigScreen -> {
                analyticsTracker.trackEvent(QuitBigScreenPlayerLoadEvent())
                transaction.modify(VideoScreenReducers.dismissBigScreenModeDialog)
            }

            OnStartPlayerTutorialClick -> {
                analyticsTracker.trackPairs("player__tutorial__finish__click", "version" to "DEFAULT")
                // Passing false here asks to hide the controls. They are actually hidden only when
                // playback is running.
                setPlaybackAutoResume(transaction, false)
            }

            OnSkipVideoTutorial -> {
                videoTutorialSkipped = true
                playerHolder.get().skipToNext()
            }

            is PlayerEvent2.OnSetupBigScreen -> {
                val playerState = state
                val playbackInfo = playerState.playbackInfoOverlay
                val exerciseId = playbackInfo?.currentExerciseId ?: -1
                // Same remaining-exercise count as the interrupt dialog: segments minus current
                // index, or -1. The analytics value here is the event's source, not a dialog
                // choice.
                val info =
                    if (playbackInfo != null) {
                        playbackInfo.progressSegments.size - playbackInfo.currentExerciseIndex
                    } else {
                        -1
                    }
                analyticsTracker.trackEvent(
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
                // Force quit closes straight away, without first closing an overlay or restoring
                // the earlier playback state.
                closeVideo(transaction)
            }

            OnBackPress -> {
                launchInTransaction { ObserveStateJob(this@VideoViewModel).run(this) }
            }
        }
    }

    private suspend fun loadTutorial(transaction: Transaction, scope: CoroutineScope) {
        // The interactor is asked again here, separately from loadSession. Nothing runs and
        // nothing is stored when it answers false.
        if (!shouldShowPlayerTutorialInteractor.invoke()) {
            return
        }
        runWithSession(StateChangeHandler(transaction, this, 1))
        // The action passed to runWithSession doesn't suspend, so the completed flag is written as
        // soon as it returns.
        writeValue(playerTutorialCompleteInteractor.prefs.playerTutorialCompleted, true)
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
        // Controls are hidden only when hiding is requested, the player is a HomeEventHandler,
        // playback is RESUME and the custom environment is off. A hide request while paused
        // therefore still shows controls.
        val isPlaying =
            (playerHolder.get() is HomeEventHandler) &&
                (transaction.state as OblaNiaState).playbackInfo?.playbackState == PlaybackState.RESUME &&
                !(debugMenuInterface as DebugMenuRepository).prefsManager.useCustomEnvironment
        if (!isVisible && isPlaying) {
            transaction.modify(VideoScreenReducers.hideControls)
        } else {
            transaction.modify(VideoScreenReducers.showControls)
        }
    }

    internal fun closeVideo(transaction: Transaction) {
        // The stopwatch is stopped first, so the reported elapsed time is final. This path passes
        // true to reportWorkoutEnd, while the finish collector in loadStep passes false.
        playbackTimer.stop()
        reportWorkoutEnd(true, currentWorkout, playbackTimer.elapsed)
        transaction.launchInTransaction(cancelOtherLaunches = true, block = ::closeVideoCoroutine)
    }

    internal fun switchOverlay(
        transaction: Transaction,
        overlay: WorkoutOverlay,
    ) {
        // NoneOverlay drops the last history entry and reapplies the one before it without
        // removing it. [RESUME, PAUSE] becomes [RESUME], and reapplying gives [RESUME, RESUME].
        // Any other overlay pushes PAUSE, so music followed by cast gives two PAUSE entries.
        transaction.modify(VideoScreenReducers.switchOverlay(overlay))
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
        // Shows the controls first. The follow-up coroutine runs only for a HomeEventHandler
        // player.
        setPlaybackAutoResume(transaction, true)
        if (playerHolder.get() is HomeEventHandler) {
            transaction.launchInTransaction(block = ::resumeCoroutine)
        }
    }

    private fun applyPlaybackState(playbackState: PlaybackState) {
        // Every call is recorded, repeats included, before the stopwatch and the player are
        // updated.
        playbackStateHistory.add(playbackState)
        when (playbackState) {
            PlaybackState.PAUSE -> {
                synchronized(playbackTimer) {
                    // A second PAUSE keeps the first pauseTime. Before Begin, startTime is null
                    // and the stopwatch is untouched, though the player is still paused.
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
                        // The pause span is added on resume. Paused at 10:00:05 and resumed at
                        // 10:00:12, pausedDuration grows by 7 seconds. A RESUME while not paused
                        // adds nothing.
                        playbackTimer.pausedDuration =
                            playbackTimer.pausedDuration.plus(Duration.between(playbackTimer.pauseTime, LocalDateTime.now()))
                        playbackTimer.isPaused = false
                    }
                }
                playerHolder.get().play()
            }
        }
    }

    // Waits for the session to be ready, then runs the action on the main thread.
    suspend fun runWithSession(action: (ChannelScope) -> Unit) {
        // Suspends until loadingJob completes. Later calls get the already-built controller
        // without waiting.
        val session = loadingJob.await()
        withContext(Dispatchers.Main.immediate) {
            action(session)
        }
    }

    // The player tutorial's controller: over all of its steps while the tutorial is still to be
    // shown, else over none (never active).
    private suspend fun loadSession(): ChannelScope =
        ChannelScope(if (shouldShowPlayerTutorialInteractor.invoke()) Screen.values().toList() else emptyList())

    // The screen's load event, once the player has published its first state.
    private suspend fun retryLoading(transaction: Transaction, scope: CoroutineScope) {
        loadWorkoutState(this)
    }

    // Initial loading ends when the tutorial controller is ready and the player has published its
    // first state.
    private suspend fun initialLoading(transaction: Transaction, scope: CoroutineScope) {
        val session = loadingJob.await()
        transaction.modify { copy(tutorialController = session) }
        state.first(ErrorPresentCoroutine(2, null) as suspend (OblaNiaState) -> Boolean)
        PerformanceTrace.stop("VideoScreen.initialLoading")
    }

    // Loads the workout into the player, then follows the player's state, the session timer, the
    // end of the workout and the end of the video tutorial for as long as the screen lives.
    private suspend fun loadStep(transaction: Transaction, scope: CoroutineScope) {
        // The workout is stored before the player is loaded, so Begin and close handling can read
        // it from here on.
        val workout = workoutProvider.loadWorkout()
        currentWorkout = workout
        // The workout waits in its get-ready state until Begin is tapped.
        transaction.modify { copy(isInGetReadyState = true) }
        // The player is read once. These collectors stay on this player even after setPlayer swaps
        // in another one.
        val player = playerHolder.get()
        player.load(workout, null, null)
        // Each state the player publishes replaces playbackInfo, which drives the playback-change
        // collector and the controls logic.
        scope.launch { player.state.collect { info -> transaction.modify { copy(playbackInfo = info) } } }
        scope.launch { sessionTimer.ticks.collect { ticks -> transaction.modify { copy(stopwatch = ticks) } } }
        scope.launch {
            player.finishedEvents.collect {
                // Both timers stop before the end is reported, so the elapsed time sent matches
                // the moment of finishing.
                playbackTimer.stop()
                sessionTimer.stop()
                reportWorkoutEnd(false, currentWorkout, playbackTimer.elapsed)
                // complete3: a finished plan workout is completed by its provider (WorkoutCompletion: the day saved, then
                // the complete screen it chooses, or the finished plan's statistics); p24: a builder workout by its
                // (GeneratedWorkoutSeries: sent as the builder's, then the complete screen); seriescache: a series workout by
                // its (CacheWorkoutSeries: sent as the series', then the complete screen, or the series-done screen after the last).
                val finished = currentWorkout
                val planDone = if (finished != null) {
                    // The provider's result is cast to Destination and the cast throws for any
                    // other type. Without a loaded workout the screen just pops back.
                    workoutProvider.completeWorkout(transaction.state.stopwatch) as Destination
                } else {
                    null
                }
                transaction.sendEffect(
                    PlayerEvent.NavigateTo(
                        planDone ?: Destination { it.popBackStack() },
                    ),
                )
            }
        }
        scope.launch {
            // The flag is only ever set to true here, so the finished overlay stays requested once
            // the tutorial ends.
            player.tutorialCompletedEvents.collect { transaction.modify { copy(videoTutorialFinishedOverlay = true) } }
        }
    }

    // The big-screen (cast) overlay opens over the paused workout.
    private suspend fun castButton(transaction: Transaction, scope: CoroutineScope) {
        switchOverlay(transaction, CastOverlay)
    }

    // Closing the big-screen exit overlay is its cancel.
    private suspend fun closeOverlay(transaction: Transaction, scope: CoroutineScope) {
        if (transaction.state.currentOverlay == ExitBigScreen) {
            analyticsTracker.trackEvent(ExitBigModeScreenLoadEvent("cancel"))
        }
        switchOverlay(transaction, NoneOverlay)
    }

    // The music overlay opens with the stored music selection.
    private suspend fun musicButton(transaction: Transaction, scope: CoroutineScope) {
        switchOverlay(transaction, WorkoutOverlay.MusicOverlay(getMusicSettingsInteractor.getMusicSelection()))
    }

    // Leaving the workout goes back to the screen the player was opened from.
    private suspend fun closeVideoCoroutine(transaction: Transaction, scope: CoroutineScope) {
        // quit2: NavigationCheckJob's choice: the quit quiz (NavRouteAction kind 1) when the flag is on, else back.
        val showQuiz = remoteConfigRepository.getFeatureFlags()["workout_quit_quiz"] == "true"
        transaction.sendEffect(PlayerEvent.NavigateTo(if (showQuiz) NavRouteAction(this, 1) else Destination { it.popBackStack() }))
    }

    private suspend fun resumeCoroutine(transaction: Transaction, scope: CoroutineScope) {
        DelayedDismissJob(this).run(transaction)
    }

    // The session timer runs while the player plays.
    inner class PlaybackHistoryCollector : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Any value other than RESUME, PAUSE included, stops the session timer.
            if (value == PlaybackState.RESUME) sessionTimer.start() else sessionTimer.stop()
        }
    }

    // A cold flow: each collect call starts a new collection of the upstream state history.
    class ActionFlowCollector(private val upstream: Flow<List<OblaNiaState>>) : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            upstream.collect(PlaybackChangeCollector(collector))
        }
    }

    // Passes on the playback state of the latest state in the history whenever it differs from
    // the one before it.
    class PlaybackChangeCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<List<OblaNiaState>> {
        override suspend fun emit(value: List<OblaNiaState>) {
            // The empty list that runningFold emits first, and any state without playbackInfo, is
            // skipped.
            val current = value.lastOrNull()?.playbackInfo?.playbackState ?: return
            // For a one-entry list, getOrNull(-1) is null and the first state is always passed on.
            // With states RESUME, RESUME, PAUSE it emits RESUME, then nothing, then PAUSE.
            if (value.getOrNull(value.size - 2)?.playbackInfo?.playbackState != current) {
                downstream.emit(current)
            }
        }
    }
}
