/*
 * PlayerScreen connects a VideoPlayerViewModel to Compose. It collects the view model's state,
 * passes its effects to ScreenEffectCollector with the navigation and snackbar controllers,
 * forwards lifecycle events, and turns system back into a close request that is not forced.
 * PlayerControls holds no state of its own: it draws a CourseVideoPlayerState and reports every
 * tap as a PlayerEvent through onEvent. ControlLabel is the white, clickable text used for each
 * control.
 */
@file:JvmName("CoursePlayerScreens")

package app.course.player

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import app.R
import app.course.player2.ChangeControlsVisibility
import app.course.player2.CourseVideoPlayerState
import app.course.player2.OnCloseButtonClick
import app.course.player2.OnContinuePlayClick
import app.course.player2.OnLifecycleEvent
import app.course.player2.OnPlayerAction
import app.course.player2.PlaybackControl
import app.course.player2.PlayerEvent
import app.course.player2.PlayerAction
import app.navigation.compose.LocalNavController
import app.ui.snackbar.LocalSnackbarController
import app.ui5.PlayerSurface
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * The course player (course_video_player_screen). The first commit's compiled form,
 * PlayerScreenKt.java, with its body (app.language.ScreenContent kind 17), written as Kotlin:
 * the view model comes from the graph's map, which reads [args] from the entry's arguments; its
 * effects navigate or show an error; the lifecycle's pause/resume go to the player; back asks
 * before leaving.
 */
@Composable
fun PlayerScreen(args: CoursesVideoPlayerArgs) {
    val videoPlayerViewModel: VideoPlayerViewModel = hiltViewModel()
    // Reading playerState through the delegate makes this composable recompose whenever the view
    // model's state flow emits.
    val playerState by videoPlayerViewModel.state.collectAsState()
    val navController = LocalNavController.current
    val snackbarController = LocalSnackbarController.current
    // Keyed on the view model, so effects are collected once per instance and collection stops
    // when the screen leaves composition.
    LaunchedEffect(videoPlayerViewModel) {
        // Each effect navigates or shows its error (ScreenEffectCollector).
        @Suppress("UNCHECKED_CAST")
        val onEffect = ScreenEffectCollector(navController, snackbarController, null) as suspend (PlayerAction) -> Unit
        videoPlayerViewModel.effects.collect { effect -> onEffect(effect) }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner gets a fresh observer, and onDispose removes it
    // so a screen that has left stops sending events.
    DisposableEffect(lifecycleOwner) {
        // Every lifecycle event is forwarded, and the view model's stateChangeCoroutine decides
        // which ones act on the player.
        val observer = LifecycleEventObserver { _, event -> videoPlayerViewModel.sendEvent(OnLifecycleEvent(event)) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // A non-forced close makes the view model pause playback, track "close" and show the exit
    // dialog instead of leaving at once.
    BackHandler(true) { videoPlayerViewModel.onEvent(OnCloseButtonClick()) }
    // The bound reference sends each UI event straight into the view model's handleEvent.
    PlayerControls(playerState, videoPlayerViewModel::handleEvent)
}

/**
 * A full-size black box holding the video at its aspect ratio: the player's surface and controls
 * when a player exists, the error overlay, the time label; the loading indicator over it, and the
 * exit dialog when state.showExitDialog is set.
 */
@Composable
fun PlayerControls(state: CourseVideoPlayerState, onEvent: (PlayerEvent) -> Unit, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
        if (state.showExitDialog) {
            // Dismissing the dialog sends OnContinuePlayClick(false), which resumes without
            // tracking "continue". The confirm button sends a forced OnCloseButtonClick, which
            // hides the dialog and runs closePlayer.
            AlertDialog(
                onDismissRequest = { onEvent(OnContinuePlayClick(false)) },
                title = { Text(stringResource(0x7f1201a3)) },
                text = { Text(stringResource(0x7f1201a2)) },
                confirmButton = { TextButton({ onEvent(OnCloseButtonClick(true)) }) { Text(stringResource(0x7f1201a1)) } },
                dismissButton = { TextButton({ onEvent(OnContinuePlayClick()) }) { Text(stringResource(R.string.course_player_continue)) } },
            )
        }
        val player = state.exoPlayerState
        // 16:9 until the video reports its size.
        val size = player?.getVideoSize()
        // For example, a 1280x720 video gives 1.7777778. A zero or missing dimension falls back to
        // 16:9, because aspectRatio requires a ratio above zero.
        val ratio = if (size != null && size.height != 0 && size.width != 0) size.width.toFloat() / size.height else 1.7777778f
        // A tap on the video shows or hides the controls.
        Box(Modifier.aspectRatio(ratio).clickable { onEvent(ChangeControlsVisibility(!state.playerControlsAreVisible)) }, contentAlignment = Alignment.Center) {
            if (player != null) {
                PlayerSurface(player, Modifier.fillMaxSize())
            }
            // With no player, the position is 0 ms and the label reads "00:00". Because the
            // pattern is mm:ss, 3 725 000 ms reads "02:05".
            val info = player?.getPosition()
            // Elapsed time as minutes and seconds, e.g. 75 000 ms -> "01:15".
            val timeText = LocalTime.MIDNIGHT.plus(Duration.ofMillis(info?.position ?: 0L)).format(DateTimeFormatter.ofPattern("mm:ss"))
            // The message appears for an error reported by the player, and also for a state error
            // from the course load or from OnPlaybackException.
            if (player?.getError() != null || state.error != null) {
                Text(stringResource(R.string.course_player_error), color = Color.White)
            }
            // The controls need a player. After three seconds the view model hides them again,
            // unless the slider is held.
            if (state.playerControlsAreVisible && player != null) {
                // The button follows playWhenReady rather than actual playback, so Pause still
                // shows while the video is buffering.
                val playing = player.getPlaybackState().playWhenReady
                Row(Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    // In the view model, every OnPlayerAction except PAUSE also shows the controls
                    // again and restarts their hide timer.
                    ControlLabel("Close") { onEvent(OnCloseButtonClick()) }
                    ControlLabel("Previous") { onEvent(OnPlayerAction(PlaybackControl.REWIND_VIDEO)) }
                    ControlLabel("Rewind") { onEvent(OnPlayerAction(PlaybackControl.REWIND)) }
                    if (playing) ControlLabel("Pause") { onEvent(OnPlayerAction(PlaybackControl.PAUSE)) }
                    else ControlLabel("Play") { onEvent(OnPlayerAction(PlaybackControl.RESUME)) }
                    ControlLabel("Forward") { onEvent(OnPlayerAction(PlaybackControl.FORWARD)) }
                    ControlLabel("Next") { onEvent(OnPlayerAction(PlaybackControl.FORWARD_VIDEO)) }
                    Text(timeText, color = Color.White)
                }
            }
        }
        // Drawn after the video box, the indicator sits centred on top of it.
        if (state.loading) CircularProgressIndicator()
    }
}

@Composable
private fun ControlLabel(label: String, onClick: () -> Unit) {
    // Padding comes after clickable, so the 4 dp around the text is part of the touch area.
    Text(label, color = Color.White, modifier = Modifier.clickable(onClick = onClick).padding(4.dp))
}
