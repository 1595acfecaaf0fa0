/*
 * Builds the Compose UI of a segmented video playback screen and the window setup around it.
 * VideoScreen gets VideoViewModel through a Hilt entry point, collects its state and side effects,
 * and forwards lifecycle events to it. It passes the state and handleEvent down through
 * StateContent, so the VideoEvent callbacks here all end in that one handler. ItemRow and
 * ProgressBar draw one bar per segment, ContentLayout stacks a header image, a busy spinner, a
 * title and that row, and the overlays fade on their flags. Colors come from extendedColors, and
 * applyFullscreen switches system bars and orientation, which VideoScreen resets when it leaves
 * composition.
 */
@file:JvmName("ScreenComposables")

package app.ui5

import android.content.pm.ActivityInfo
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import app.button.ButtonRoundColors as IconButtonColors
import app.button.ButtonRoundSize as IconButtonSize
import app.button.PrimaryButton
import app.button.ThemedIconButton as RoundIconButton
import app.theme.AppColors
import app.mvi.CollectEffects as CollectSideEffects
import app.ui.components.ScreenContainer
import app.ui6.findActivity
import app.ui.modifier.noRippleClickable
import dagger.hilt.android.EntryPointAccessors
import zenlato.VideoEntryPoint
import app.navigation.compose.LocalNavController as LocalNavigator
import util.functions.ChannelScope as PlayerController
import app.player.PlayerUiState as PlaybackProgress
import app.home.LocalPlaybackInfo as SegmentedProgress
import app.navigation.WorkoutPoint
import app.ui.strings.UiText as TextResource
import app.theme.LocalExtendedColors
import app.time.Progress as Segment
import app.workout.player.OblaNiaState as VideoScreenState
import app.workout.player.OnBackPress
import app.workout.player.OnScreenLoad
import app.workout.player.PlayerAction
import app.workout.player.PlayerEvent2 as VideoEvent
import app.workout.player.WorkoutPhase

/**
 * Returns the AppColors held by LocalExtendedColors. If that local holds nothing or another type,
 * the safe cast yields null and this throws IllegalStateException, so every composable here that
 * reads colors must run inside a theme that provides AppColors.
 */
@Composable
@ReadOnlyComposable
private fun extendedColors(): AppColors {
    MaterialTheme.colorScheme
    return LocalExtendedColors.current as? AppColors
        ?: throw IllegalStateException(
            "No instance of " + AppColors::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration",
        )
}

@Composable
fun ContentLayout(
    title: String,
    isBusy: Boolean,
    isError: Boolean,
    progress: PlaybackProgress,
    hasContent: Boolean,
    handleBackPress: () -> Unit,
    modifier: Modifier,
) {
    // Keyed on progress, so a progress value that is not equal to the previous one builds a new
    // derived state. The spinner reads it only through the lambda passed below.
    val fraction = remember(progress) { derivedStateOf { progress.fraction() } }
    Box(modifier = modifier) {
        Image(
            painter = painterResource(2131230889),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp),
            contentScale = ContentScale.Crop,
        )
        Column(modifier = Modifier.align(Alignment.BottomCenter)) {
            Column(modifier = Modifier.padding(start = 16.dp, bottom = 16.dp)) {
                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AnimatedVisibility(visible = isBusy) {
                        CircularProgressIndicator(
                            progress = { fraction.value },
                            modifier = Modifier.size(16.dp),
                        )
                    }
                    // The gap appears only when both the spinner and the title are shown, so a
                    // lone spinner or a lone title gets no leading space.
                    AnimatedVisibility(visible = isBusy && title.isNotEmpty()) {
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // While busy the title stays visible even in error. It hides when there is an
                    // error and nothing is busy, or when the title is empty.
                    AnimatedVisibility(visible = (!isError || isBusy) && title.isNotEmpty()) {
                        Text(text = title)
                    }
                }
            }
            (progress as? SegmentedProgress)?.let { playback ->
                val segments = playback.segments
                val currentIndex = playback.currentIndex
                // getOrNull gives null for an index outside the list, and the fraction then falls
                // to 0f. ItemRow still gets that index, so an index past the end draws every
                // segment as finished and a negative one draws every segment as upcoming.
                val segment = segments.getOrNull(currentIndex)
                // The fraction is the position in milliseconds divided by the current segment's
                // duration, so 15000 ms into a segment of 60000 gives 0.25. When isError is true,
                // ProgressBar shows 0 whatever this value is.
                ItemRow(
                    progress = rememberUpdatedState(
                        if (segment != null) playback.position.toMillis().toFloat() / segment.duration else 0f,
                    ),
                    index = currentIndex,
                    items = segments,
                    colorGuide = isError,
                )
            }
        }
        // The button shows only when hasContent is true, and a click calls handleBackPress.
        if (hasContent) {
            PrimaryButton(
                TextResource.resource(2131887816),
                handleBackPress,
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 24.dp),
            )
        }
    }
}

@Composable
fun ProgressBar(
    progress: State<Float>,
    isInitialBusy: Boolean,
    modifier: Modifier,
) {
    val barModifier = modifier.fillMaxHeight()
    // isInitialBusy forces an empty bar. Otherwise, reading progress.value here makes this
    // composable recompose on each change of the state.
    val value = if (isInitialBusy) 0f else progress.value
    // These are the same colors ItemRow uses for finished and upcoming segments, so the current
    // bar's filled and empty parts match the bars beside it.
    val color = extendedColors().accentPrimary
    val trackColor = extendedColors().textPrimary.copy(alpha = 0.4f)
    // Butt caps keep the ends square, so this bar lines up with the plain boxes next to it in the
    // row.
    LinearProgressIndicator(
        progress = value,
        modifier = barModifier,
        color = color,
        trackColor = trackColor,
        strokeCap = StrokeCap.Butt,
    )
}

@Composable
fun StateContent(
    state: VideoScreenState,
    retryAction: (VideoEvent) -> Unit,
    modifier: Modifier,
) {
    // Back presses are taken here and sent to the caller as OnBackPress instead of leaving the
    // screen at once. From VideoScreen that caller is the view model's handleEvent.
    BackHandler { retryAction(OnBackPress) }
    // The third argument is true only when resolveLoadingState() returns WorkoutPhase.Circular.
    ScreenContainer(modifier, false, state.resolveLoadingState() == WorkoutPhase.Circular) {
        TimerContent(state, retryAction)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ActionButton(
    isSelectedItem: Boolean,
    isBusy: Boolean,
    isNetwork: Boolean,
    hasContent: Boolean,
    onClick: (VideoEvent) -> Unit,
    iconSet: PlayerController,
    modifier: Modifier,
) {
    // isBusy drives both the dimmed backdrop and whether the controls show, so in this composable
    // it acts as the controls-shown flag.
    val targetColor = if (isBusy) {
        extendedColors().textBlack.copy(alpha = 0.5f)
    } else {
        Color.Transparent
    }
    // A change of the target color fades in over an animation instead of switching at once.
    val backgroundColor by animateColorAsState(targetValue = targetColor, label = "")
    val interactionSource = remember { MutableInteractionSource() }
    // No ripple is drawn because indication is null. A double tap sends Pause when isSelectedItem
    // is true and Resume otherwise. A single tap sends ChangeControlsVisibility with the negated
    // isBusy, which toggles the controls. Because a double-tap handler is set, combinedClickable
    // holds each single tap until the double-tap window has passed.
    Box(
        modifier = modifier
            .background(backgroundColor, RectangleShape)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onDoubleClick = { onClick(VideoEvent.OnPlayerAction(if (isSelectedItem) PlayerAction.Pause else PlayerAction.Resume)) },
                onClick = { onClick(VideoEvent.ChangeControlsVisibility(!isBusy)) },
            ),
    ) {
        // matchParentSize lets the controls cover the whole box without changing its measured
        // size.
        FadeVisibility(isBusy, Modifier.matchParentSize()) {
            PlaybackControls2(iconSet, hasContent, onClick, isNetwork, isSelectedItem)
        }
    }
}

/**
 * Fades a play button in and out on enabled; a click goes straight to onClick.
 */
@Composable
fun FloatingAction(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    FadeVisibility(enabled, modifier) {
        PlayButton(onClick = onClick)
    }
}

/**
 * Shows an indeterminate spinner that fades with isVisible.
 */
@Composable
fun Dismissable(
    isVisible: Boolean,
    modifier: Modifier,
) {
    FadeVisibility(isVisible, modifier) {
        CircularProgressIndicator()
    }
}

@Composable
fun ErrorSection(
    message: ErrorState,
    retryAction: () -> Unit,
    index: Int?,
    position: Long,
    email: String,
    onInput: (Any?) -> Unit,
    inputValue: State<Float>,
    onAction: (VideoEvent) -> Unit,
    modifier: Modifier,
) {
    // The overlay shows for any message other than NoError. Its empty click handler takes taps on
    // the overlay, so they trigger nothing and draw no ripple.
    FadeVisibility(message != NoError, modifier.noRippleClickable {}) {
        ErrorContent(email, message, onAction, inputValue, onInput, retryAction, index, position)
    }
}

@Composable
fun ItemRow(
    progress: State<Float>,
    index: Int,
    items: List<Segment>,
    colorGuide: Boolean,
    modifier: Modifier = Modifier,
) {
    // The row's test tag is the segment count and the current bar's tag is its index, so tests can
    // find both. Each width follows the segment's duration through weight: durations of 30 and 90
    // split the width left after the 3 dp gaps into one quarter and three quarters. Compose's
    // weight accepts only values greater than zero, so every duration must be positive.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(8.dp)
            .semantics { testTag = items.size.toString() },
        horizontalArrangement = Arrangement.spacedBy(3.dp),
    ) {
        items.forEachIndexed { rowIndex, item ->
            if (rowIndex == index) {
                // Only the segment at index gets the live bar, and an index outside the list gives
                // no live bar at all.
                ProgressBar(
                    progress = progress,
                    isInitialBusy = colorGuide,
                    modifier = Modifier
                        .weight(item.duration, fill = true)
                        .semantics { testTag = rowIndex.toString() },
                )
            } else {
                // Finished segments are filled, upcoming ones show the dimmed track.
                val color = if (rowIndex < index) {
                    extendedColors().accentPrimary
                } else {
                    extendedColors().textPrimary.copy(alpha = 0.4f)
                }
                Box(
                    modifier = Modifier
                        .weight(item.duration, fill = true)
                        .fillMaxHeight()
                        .background(color, RectangleShape),
                )
            }
        }
    }
}

@Composable
fun InfoCard(
    value: String,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    fixedDirection: () -> Unit,
    isCC: () -> Unit,
    iconSet: PlayerController,
    hasTooltip: Boolean,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .padding(16.dp)
            .height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back button appears only when isVisible and hasTooltip are both true.
        AnimatedVisibility(visible = isVisible && hasTooltip) {
            PlayerBackButton(iconSet, onDismiss)
        }
        // The value sits in a pill drawn on a circle-shaped 30% black background.
        val valueModifier = Modifier
            .background(Color.Black.copy(alpha = 0.3f), CircleShape)
            .padding(horizontal = 10.dp, vertical = 4.dp)
        val valueStyle = appTextStyle(MaterialTheme.typography.titleSmall)
        Text(
            text = value,
            modifier = valueModifier,
            color = extendedColors().textPrimary,
            style = valueStyle,
        )
        // The weighted spacer takes the free width and pushes the button group to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f, fill = true))
        Row {
            // Only the subtitles button fades with isVisible. The icon button after it always
            // shows and calls fixedDirection.
            FadeVisibility(isVisible) {
                SubtitlesButton(iconSet, isCC)
            }
            RoundIconButton(
                painterResource(2131231124),
                fixedDirection,
                Modifier.padding(start = 16.dp),
                IconButtonSize.Small,
                IconButtonColors(Color.Black.copy(alpha = 0.3f), extendedColors().textPrimary),
            )
        }
    }
}

@Composable
fun EmptyState(
    title: TextResource,
    modifier: Modifier,
) {
    // This is an 80% black overlay. Its empty click handler takes taps on it, so they trigger
    // nothing.
    Box(
        modifier = modifier
            .background(Color.Black.copy(alpha = 0.8f), RectangleShape)
            .noRippleClickable {},
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 60.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter = painterResource(2131231284), contentDescription = null)
            Text(
                text = title.resolve(),
                modifier = Modifier.padding(top = 12.dp),
                textAlign = TextAlign.Center,
                style = appTextStyle(MaterialTheme.typography.displayLarge),
            )
            val message = stringResource(2131887817)
            val messageStyle = MaterialTheme.typography.displaySmall
            val messageColor = extendedColors().textSecondary
            Text(
                text = message,
                modifier = Modifier.padding(top = 16.dp),
                color = messageColor,
                textAlign = TextAlign.Center,
                style = messageStyle,
            )
        }
    }
}

@Composable
fun VideoScreen(videoScreenSharedDataModel: WorkoutPoint) {
    val navigator = LocalNavigator.current
    val entryPoint = EntryPointAccessors.fromApplication(LocalContext.current, VideoEntryPoint::class.java)
    // remember without keys keeps the factory from the first composition for as long as the screen
    // stays composed.
    val factory = remember { entryPoint.videoViewModelFactory() }
    val view = LocalView.current
    // The initializer runs only when this owner has no stored VideoViewModel yet. Later
    // compositions get the stored instance, so a changed videoScreenSharedDataModel does not reach
    // a model that already exists.
    val viewModel: VideoViewModel = viewModel(
        factory = viewModelFactory {
            initializer { factory.create(videoScreenSharedDataModel) }
        },
    )
    val context = LocalContext.current
    // Each effect the view model emits goes to handleSideEffect, together with the navigator and
    // the context.
    CollectSideEffects(viewModel) { effect -> handleSideEffect(effect, navigator, context) }
    // This runs once each time the screen enters composition.
    LaunchedEffect(Unit, block = StopPlaybackCoroutine(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    // The screen's lifecycle reaches the view model, which pauses and resumes the workout with it.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner gets the observer moved to it. onDispose removes the
    // observer, so no lifecycle events reach the view model after the screen leaves.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> viewModel.handleEvent(VideoEvent.OnLifecycleEvent(event)) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // collectAsState recomposes the screen on every new state the view model publishes.
    val state by viewModel.state.collectAsState()
    // This is registered only while the screen is shown, so it runs when the screen closes.
    DisposableEffect(Unit) { onDispose { applyFullscreen(view, false) } }
    // Passing handleEvent as the callback routes back presses and every UI event into the view
    // model.
    StateContent(state, viewModel::handleEvent, Modifier.fillMaxSize())
}

/**
 * Fullscreen hides the system bars, lets a swipe show them briefly, and sets landscape orientation
 * following the sensor.
 */
fun applyFullscreen(view: View, isFullscreen: Boolean) {
    val activity = view.context.findActivity()
    val controller = WindowInsetsControllerCompat(activity.window, view)
    if (isFullscreen) {
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    } else {
        controller.show(WindowInsetsCompat.Type.systemBars())
        // Leaving fullscreen shows the bars again and picks orientation by the smallest width. At
        // 800 dp the orientation becomes FULL_USER, which follows the user's rotation setting,
        // while 411 dp locks to portrait. Exactly 600 counts as wide.
        if (activity.resources.configuration.smallestScreenWidthDp >= 600) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
