package app.ui5

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.ui.platform.LocalDensity
import app.tutorial.PlayerTutorialOverlay
import android.content.Context
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.navigation.NavController
import app.button.ButtonRoundColors
import app.button.ButtonRoundSize
import app.button.PrimaryButton
import app.button.ThemedIconButton
import app.coroutines.state.PlaybackState
import app.home.LocalPlaybackInfo
import app.player.PlayerUiState
import app.playback.ExoPlayerState
import app.playback.PlayerViewFactory
import app.playback.attachPlayer
import app.time.Progress
import app.tutorial.Screen
import app.ui.modifier.noRippleClickable
import app.ui.strings.UiText
import app.ui6.focusableControl
import app.workout.player.OblaNiaState
import app.workout.player.OnBeginClick
import app.workout.player.PlayerEvent
import app.workout.player.PlayerEvent2
import app.navigation.WorkoutPoint
import app.R
import java.time.Duration
import kotlinx.coroutines.launch
import util.functions.ChannelScope

// The player screen's parts that ScreenComposables and TimerContent draw.

/** The segments of the workout, the current one and the position in it, as the progress row reads them. */
internal val LocalPlaybackInfo.segments: List<Progress> get() = progressSegments
internal val LocalPlaybackInfo.currentIndex: Int get() = currentExerciseIndex
internal val LocalPlaybackInfo.position: Progress get() = currentExerciseProgress
internal val Progress.duration: Float get() = toMillis().toFloat()

/** How far the current exercise has played, 0 to 1 (0 without local playback). */
internal fun PlayerUiState.fraction(): Float {
    val info = this as? LocalPlaybackInfo ?: return 0f
    val length = info.segments.getOrNull(info.currentIndex)?.duration ?: return 0f
    return if (length > 0f) (info.position.toMillis() / length).coerceIn(0f, 1f) else 0f
}

/** While the tutorial video plays, exercise navigation is off and its skip button shows. */
internal fun PlayerUiState.isNonClickable(): Boolean = isTutorialWorkout

/** The video's width over its height; 16:9 until the video's size is known. */
internal val OblaNiaState.videoAspectRatio: Float
    get() {
        val size = playbackInfoOverlay?.videoSize
        return if (size != null && size.width > 0 && size.height > 0) {
            size.width * size.pixelWidthHeightRatio / size.height
        } else {
            16f / 9f
        }
    }

/** The text style of the player's labels. */
internal fun appTextStyle(style: TextStyle): TextStyle = style

@Composable
fun FadeVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    AnimatedVisibility(visible, modifier, enter = fadeIn(), exit = fadeOut(), content = content)
}

@Composable
fun AnimatedAlphaVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    FadeVisibility(visible, modifier, content)
}

/** The big play button over a paused workout. */
@Composable
fun PlayButton(onClick: () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(
            painterResource(2131231228),
            "Play",
            Modifier
                .size(72.dp)
                .noRippleClickable(onClick = onClick),
        )
    }
}

/** The player's error: what went wrong and a retry. */
sealed interface ErrorState

data object NoError : ErrorState

data class PlaybackError(val message: UiText) : ErrorState

@Composable
fun ErrorContent(
    email: String,
    message: ErrorState,
    onAction: (PlayerEvent2) -> Unit,
    inputValue: State<Float>,
    onInput: (Any?) -> Unit,
    retryAction: () -> Unit,
    index: Int?,
    position: Long,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.8f))
            .padding(horizontal = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (message is PlaybackError) {
            Text(message.message.resolve(), color = Color.White, textAlign = TextAlign.Center)
        }
        PrimaryButton(UiText.resource(2131887816), retryAction, Modifier.padding(top = 24.dp))
    }
}

/** The cast (big screen) button of the player's top row. */
@Composable
fun AnimatedVisibilityScope.PlayerBackButton(iconSet: ChannelScope, onClick: () -> Unit) {
    TvCastButtonContent(iconSet, onClick)
}

/** The music button of the player's top row (the music settings tutorial step points at it). */
@Composable
fun SubtitlesButton(iconSet: ChannelScope, onClick: () -> Unit) {
    val modifier = Modifier
        .padding(start = 16.dp)
        .focusableControl(iconSet, Screen.MusicSettings, true, 0)
    val colors = extendedPlayerColors()
    ThemedIconButton(
        painterResource(2131231205),
        onClick,
        modifier,
        ButtonRoundSize.Small,
        ButtonRoundColors(Color.Black.copy(alpha = 0.3f), colors.accentWhite),
    )
}

@Composable
private fun extendedPlayerColors(): app.theme.ExtendedColors =
    app.theme.LocalExtendedColors.current as? app.theme.ExtendedColors
        ?: error("No instance of ${app.theme.ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

/** The workout's video, drawn by the player's PlayerView. */
@Composable
fun PlayerSurface(player: ExoPlayerState, modifier: Modifier) {
    val scope = rememberCoroutineScope()
    val ready = remember { mutableStateOf(false) }
    val factory = remember(player) {
        PlayerViewFactory(false, player, false, AspectRatioFrameLayout.RESIZE_MODE_FIT, Color.Black.toArgb(), ready)
    }
    AndroidView(
        factory = factory,
        modifier = modifier,
        update = { container -> scope.launch { attachPlayer(container as FrameLayout, player) } },
    )
}

/** Before the workout starts: the start button. */
@Composable
fun UiTimerRow(callbacks: (PlayerEvent2) -> Unit, state: OblaNiaState) {
    Box(Modifier.fillMaxSize().padding(bottom = 32.dp), contentAlignment = Alignment.BottomCenter) {
        PrimaryButton(UiText.resource(R.string.player_begin), { callbacks(OnBeginClick) })
    }
}

/** The end of the plan's video tutorial: its closing title. */
@Composable
fun VideoTutorialFinished(state: OblaNiaState) {
    val title = (state.videoScreenSharedDataModel as? WorkoutPoint.PlanPoint)?.videoTutorial?.tutorialFinishTitle
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.Center) {
        if (title != null) {
            Text(title.resolve(), color = Color.White, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        }
    }
}

/** While the workout plays on a big screen: what plays there and for how long. */
@Composable
fun PlayerContent(playbackInfo: PlayerUiState, stopwatch: State<Duration>, modifier: Modifier) {
    val name = (playbackInfo as? playback.RemotePlaybackInfo)?.currentExerciseName.orEmpty()
    Column(
        modifier = modifier.background(Color.Black),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(name, color = Color.White, style = MaterialTheme.typography.titleLarge)
        val seconds = stopwatch.value.seconds
        Text("%02d:%02d".format(seconds / 60, seconds % 60), color = Color.White)
    }
}

/** The intro's countdown over the exercise video. */
@Composable
fun ExerciseProgressOverlay(playerOverlay: LocalPlaybackInfo, state: OblaNiaState) {
    val introLeft = playerOverlay.introTimeLeft ?: return
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            introLeft.toSeconds().toString(),
            color = Color.White,
            style = MaterialTheme.typography.displayLarge,
        )
    }
}

/** The workout is being prepared. */
@Composable
fun InitialLoading() {
    Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * The player tutorial (app.ui.compose.TutorialOverlay in the player's layout): the tutorial layer of
 * app/tutorial (PlayerTutorialOverlay) while [controller] has a step to show; [showControls] is its
 * showTopBar. [modifier] is unused.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun TutorialOverlay(controller: ChannelScope, showControls: Boolean, modifier: Modifier?) {
    if (!controller.isActive()) return
    PlayerTutorialOverlay(controller, showControls)
}

/** What the player screen does with the view model's effects. */
fun handleSideEffect(effect: PlayerEvent, navController: NavController, context: Context) {
    when (effect) {
        is PlayerEvent.NavigateTo -> effect.destination.navigate(navController)
        is PlayerEvent.OnError -> effect.error.text(context)?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
        is PlayerEvent.ShowToast -> effect.message.text(context)?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }
}

// Outside composition only a string resource can be read.
private fun UiText.text(context: Context): String? = (this as? app.ui.strings.ResourceString)?.let { context.getString(it.resId) }
