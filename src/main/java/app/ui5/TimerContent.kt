/*
 * Composes the whole workout player screen from one OblaNiaState and reports every user action
 * through callbacks, as PlayerEvent2 values or event objects. A black full-screen Box holds an
 * inner Box sized to the video's aspect ratio. That inner Box stacks the info card, the player
 * surface with its layers, the get-ready timer row and the remote player. The outer Box then adds
 * the tutorial overlay, the interrupt, music and cast overlays, and the initial loading view.
 * Later siblings draw above earlier ones unless zIndex says otherwise, so the call order sets what
 * covers what.
 */
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.zIndex
import app.coroutines.state.PlaybackState
import app.home.LocalPlaybackInfo
import app.ui6.factScreen
import app.workout.player.InterruptOverlay
import app.workout.player.OnCastButtonClick
import app.workout.player.OnCloseButtonClick
import app.workout.player.OnMusicButtonClick
import app.workout.player.OnSkipVideoTutorial
import app.workout.player.PlayerAction
import app.workout.player.PlayerEvent2
import app.workout.player.WorkoutRoute
import app.workout.player.WorkoutPhase
import app.workout.player.OblaNiaState
import java.time.LocalTime
import java.time.format.DateTimeFormatter

@Composable
fun TimerContent(state: OblaNiaState, callbacks: (PlayerEvent2) -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // The derivedStateOf block is created once per state object, so the ratio is read through
        // state and only a changed value re-lays out the box.
        val aspectRatio = remember(state) { derivedStateOf { state.videoAspectRatio } }
        Box(
            modifier = Modifier.aspectRatio(aspectRatio.value, false),
            contentAlignment = Alignment.Center
        ) {
            val stopwatch = state.stopwatch
            // Adds the elapsed time to midnight and keeps only minutes and seconds: 75 s gives
            // "01:15", and 1 h 2 min 5 s gives "02:05" because the hour is dropped. Keyed on
            // stopwatch, so the string is rebuilt only when it changes.
            val timeText = remember(stopwatch) {
                LocalTime.MIDNIGHT
                    .plus(stopwatch)
                    .format(DateTimeFormatter.ofPattern("mm:ss"))
            }
            val playbackInfo = state.playbackInfo
            val isReadyState = state.isInGetReadyState
            val tutorialController = state.tutorialController
            // The info card exists only while a tutorial controller is set; zIndex 1 keeps it
            // above the player surface composed after it.
            if (tutorialController != null) {
                val fillCardMod = Modifier.fillMaxWidth().align(Alignment.TopCenter).zIndex(1f)
                val visible = state.shouldShowTutorial || isReadyState

                // With no playbackInfo, nonClickable is false, so the card still gets hasTooltip =
                // true.
                val nonClickable = playbackInfo != null && playbackInfo.isNonClickable()
                val canSkip = !nonClickable

                // Remembered per callbacks instance so InfoCard gets stable lambdas. By the code,
                // onDismiss sends OnCastButtonClick, fixedDirection sends OnCloseButtonClick and
                // isCC sends OnMusicButtonClick.
                val back = remember(callbacks) { { callbacks(OnCastButtonClick) } }
                val forward = remember(callbacks) { { callbacks(OnCloseButtonClick) } }
                val toggle = remember(callbacks) { { callbacks(OnMusicButtonClick) } }

                InfoCard(
                    value = timeText,
                    isVisible = visible,
                    onDismiss = back,      // Function0<Unit>
                    fixedDirection = forward,           // Function0<Unit>
                    isCC = toggle,     // Function0<Unit>
                    iconSet = tutorialController,
                    hasTooltip = canSkip,
                    modifier = fillCardMod
                )
            }
            val playerOverlay: LocalPlaybackInfo? = state.playbackInfoOverlay
            // With no overlay, none of the surface, progress, loading, action, floating or label
            // layers below is composed.
            if (playerOverlay != null) {
                val modifierFillSize = Modifier.fillMaxSize()
                PlayerSurface(
                    playerOverlay.exoPlayerState,
                    modifierFillSize,
                )
                val progressState = playerOverlay.introTimeLeft
                // The progress overlay never shows during get-ready; otherwise it fades in while
                // introTimeLeft is non-null.
                if (!isReadyState) {
                    AnimatedAlphaVisibility(progressState != null, Modifier.matchParentSize()) {
                        ExerciseProgressOverlay(playerOverlay, state)
                    }
                }
                val dismissModifier = Modifier.fillMaxSize()
                Dismissable(
                    playerOverlay.loading,
                    dismissModifier
                )
                if (tutorialController != null) {
                    val actionModifier = Modifier.fillMaxSize()
                    // The first flag is true only in the RESUME playback state. The third is true
                    // only when playbackInfo exists and the exercise index is not 0, so it is
                    // false on the first exercise.
                    ActionButton(
                        playbackInfo?.playbackState == PlaybackState.RESUME,
                        state.shouldShowTutorial,
                        playbackInfo != null && playerOverlay.currentExerciseIndex != 0,
                        state.showPlayerControls,
                        callbacks,
                        tutorialController,
                        actionModifier
                    )
                }
                val floatingArrowModifier: Modifier = Modifier.fillMaxSize()
                // Offered only while paused, with player controls hidden and outside get-ready; a
                // tap sends Resume.
                FloatingAction(
                    enabled = playbackInfo?.playbackState == PlaybackState.PAUSE && !state.showPlayerControls && !isReadyState,
                    onClick = { callbacks(PlayerEvent2.OnPlayerAction(PlayerAction.Resume)) },
                    modifier = floatingArrowModifier
                )

                // The bottom-left exercise label needs playbackInfo; hasProgress repeats the
                // introTimeLeft check above, and its skip action sends OnSkipVideoTutorial.
                if (playbackInfo != null) {
                    val stateModifier = Modifier.align(Alignment.BottomStart)
                    val showTutorial = state.shouldShowTutorial
                    val hasProgress = progressState != null
                    val nonClickable = playbackInfo != null && playbackInfo.isNonClickable()
                    ContentLayout(
                        playerOverlay.currentExerciseName,
                        showTutorial,
                        hasProgress,
                        playbackInfo,
                        nonClickable,
                        { callbacks(OnSkipVideoTutorial) },
                        stateModifier
                    )
                }
            }
            // All five conditions must hold: get-ready, a controller that is set and clickable, a
            // phase past Initial, and no overlay still loading. During get-ready with the overlay
            // still loading, the row stays hidden.
            AnimatedAlphaVisibility(
                isReadyState &&
                        tutorialController != null &&
                        !tutorialController.isNonClickable() &&
                        state.resolveLoadingState() != WorkoutPhase.Initial &&
                        (playerOverlay == null || !playerOverlay.loading)
            ) {
                UiTimerRow(callbacks, state)
            }
            AnimatedAlphaVisibility(state.videoTutorialFinishedOverlay) {
                VideoTutorialFinished(state)
            }
            // The big-screen player appears only in Remote mode with playbackInfo present.
            if (playbackInfo != null && state.mode == WorkoutRoute.Remote) {
                // zIndex 2 draws the big-screen player above the info card.
                val playerModifier = Modifier.matchParentSize().zIndex(2f)
                // PlayerContent gets one State object whose value is refreshed to the latest
                // stopwatch on each recomposition.
                val stopwatchState = rememberUpdatedState(stopwatch)
                PlayerContent(
                    playbackInfo,
                    stopwatchState,
                    playerModifier
                )
            }
        }
        // Placed in the outer Box, so the tutorial overlay spans the whole screen rather than the
        // aspect-ratio box.
        if (state.tutorialController != null) {
            TutorialOverlay(
                state.tutorialController,
                state.showPlayerControls,
                null
            )
        }
        // The interrupt (quit) overlay spans the full screen over the paused workout: the
        // InterruptOverlay branch of AnimatedAlphaContent (listed for its music branch).
        val overlayScrollState = rememberScrollState()
        // overlayScrollState is remembered outside the fading content, so it outlives that content
        // being hidden and shown again.
        AnimatedAlphaVisibility(state.currentOverlay == InterruptOverlay) {
            // Each handler is remembered per callbacks instance; the three differ only in the
            // integer given to TutorialComposables.
            val onContinue = remember(callbacks) { TutorialComposables(callbacks, 15) }
            val onQuit = remember(callbacks) { TutorialComposables(callbacks, 16) }
            val onComplete = remember(callbacks) { TutorialComposables(callbacks, 17) }
            factScreen(onContinue, onQuit, onComplete, overlayScrollState)
        }
        // player3: the music overlay, as the MusicOverlay branch of AnimatedAlphaContent (listed) places it: the
        // sheet opens with the stored settings; its closing settings go to the player, then the overlay closes.
        val musicOverlay = state.currentOverlay as? app.workout.player.WorkoutOverlay.MusicOverlay
        AnimatedAlphaVisibility(musicOverlay != null) {
            // Checked again inside the lambda so musicOverlay.settings can be read as non-null.
            if (musicOverlay != null) {
                // Keyed only on callbacks, since the lambda reads its settings from its parameter
                // rather than from musicOverlay.
                val onClose = remember(callbacks) {
                    { settings: app.workout.music.MusicSettings ->
                        callbacks(PlayerEvent2.OnNewMusicSettings(settings))
                        callbacks(app.workout.player.OnCloseOverlayClick)
                    }
                }
                app.music.settingsScreen(musicOverlay.settings, onClose, null, 0L)
            }
        }
        // player3 end
        // bigscreen: the cast button's overlay, as the CastOverlay branch of AnimatedAlphaContent (listed) places it: the
        // steps to the TV (ComposeScreens4.DismissableScreen), whose close (or its 10 s timeout) closes the overlay.
        AnimatedAlphaVisibility(state.currentOverlay == app.workout.player.CastOverlay) {
            // Remembered per callbacks instance so DismissableScreen keeps the same close lambda
            // across recompositions.
            val onClose = remember(callbacks) { { callbacks(app.workout.player.OnCloseOverlayClick) } }
            app.ui6.ComposeScreens4.DismissableScreen(onClose)
        }
        // bigscreen end
        // Composed last in the outer Box, so the loading view covers everything while the phase is
        // Initial.
        val isInitial = state.resolveLoadingState() == WorkoutPhase.Initial
        AnimatedAlphaVisibility(isInitial) {
            InitialLoading()
        }
    }
}
