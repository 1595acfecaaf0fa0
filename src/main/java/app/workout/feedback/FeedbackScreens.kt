/*
 * Builds the post-workout feedback screen in Compose. FeedbackScreen gets a FeedbackViewModel for
 * the completed session, sends it lifecycle, back-press and navigation-result events, and renders
 * FeedbackBody from the state it collects. FeedbackBody shows a loader while loading; otherwise it
 * stacks the WorkoutSummary header, with its three stat columns, above FeedbackTitleSection. The
 * title section has two steps. In the first, the card offers the first-step feedbacks plus
 * TOO_HARD and highlights felt. In the second, it switches to the secondary list, hides TOO_HARD
 * and highlights target. Every tap goes back to the view model as an Event, so these composables
 * keep no selection state of their own.
 */
package app.workout.feedback

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.rememberEntryPoint
import app.mvi.CollectEffects
import app.navigation.LocalNavController
import app.navigation.ScreenResult
import app.navigation.currentScreenContext
import app.ui.actions.LocalActionHandler
import app.ui.components.AutoSizeText
import app.ui.components.FullScreenLoader
import app.button.PrimaryButton
import app.ui.components.ScreenSurface
import app.ui.components.headerBackground
import app.ui.components.softShadow
import app.ui.strings.LocalizedStrings
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.fromResource
import app.ui.strings.resolveResource
import app.theme.AppColors
import app.theme.ExtendedMaterialTheme
import app.ui.theme.bold
import app.ui.theme.medium
import app.util.formatDuration
import Nh.WorkoutComplete
import app.workout.feedback.di.FeedbackEntryPoint
import app.workout.feedback.model.FeedbackLabel
import app.workout.feedback.model.FeedbackTitle
import app.feedback.WorkoutFeedback
import tech.torravel.fitapps_arch.mvi.Event

/**
 * Shows the title, the option card and a continue button, switching between the two steps with
 * showHeadline. Taps on options always go to onSelectTarget, whichever step is active, and the
 * button always goes to onSelectFelt.
 */
@Composable
fun FeedbackTitleSection(
    felt: WorkoutFeedback,
    target: WorkoutFeedback,
    onSelectTarget: (WorkoutFeedback) -> Unit,
    onSelectFelt: () -> Unit,
    showHeadline: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The animated value is showHeadline itself, passed on as isSecondary, so switching steps
        // cross-fades between two versions of the title for the same felt value.
        AnimatedContent(
            targetState = showHeadline,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "TitleAnimation",
        ) { isSecondary ->
            FeedbackTitle(feedback = felt, isSecondary = isSecondary)
        }
        // In the second step the highlighted option is target, otherwise felt. isSecondary also
        // decides which option list the card builds.
        FeedbackMotionCard(
            selected = if (showHeadline) target else felt,
            onSelect = onSelectTarget,
            isSecondary = showHeadline,
            modifier = Modifier.padding(top = 12.dp),
        )
        PrimaryButton(
            text = UiText.fromResource(2131886133),
            onClick = onSelectFelt,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 32.dp),
        )
    }
}

/**
 * Draws one selectable option. The animation target pairs isSelected with feedback, so a change in
 * either one cross-fades the label. The shadow, background and click sit outside the animated
 * content and stay fixed during the fade.
 */
@Composable
fun FeedbackItem(
    feedback: WorkoutFeedback,
    isSelected: Boolean,
    onClick: (WorkoutFeedback) -> Unit,
    modifier: Modifier = Modifier,
) {
    AnimatedContent(
        targetState = isSelected to feedback,
        modifier = modifier
            .softShadow(elevation = 2.dp)
            .background(ExtendedMaterialTheme.colors<AppColors>().cardBackground)
            .clickable { onClick(feedback) },
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "FeedbackItemAnimation",
    ) { (selected, item) ->
        FeedbackLabel(feedback = item, isSelected = selected)
    }
}

@Composable
fun FeedbackMotionCard(
    selected: WorkoutFeedback,
    onSelect: (WorkoutFeedback) -> Unit,
    isSecondary: Boolean,
    modifier: Modifier = Modifier,
) {
    // The list is recomputed only when the step changes, not on every recomposition.
    val feedbacks = remember(isSecondary) {
        if (isSecondary) {
            WorkoutFeedback.FIRST_WORKOUT_SECONDARY_FEEDBACKS
        } else {
            WorkoutFeedback.FIRST_WORKOUT_FEEDBACKS
        }
    }
    // Assumes the chosen list has at least two entries. A shorter list throws
    // IndexOutOfBoundsException here. Entries after the second are ignored.
    val first = feedbacks[0]
    val second = feedbacks[1]
    val tooHard = WorkoutFeedback.TOO_HARD
    // Keyed on isSecondary so the layout is rebuilt when the step flips. Because the
    // ConstraintLayout below uses animateChanges = true, the move to the new set is animated,
    // including tooHard disappearing.
    val constraintSet = remember(isSecondary) {
        ConstraintSet {
            val firstRef = createRefFor("first")
            val secondRef = createRefFor("second")
            val tooHardRef = createRefFor("tooHard")
            // first and second link to each other's edges, which forms a horizontal chain across
            // the top. With fillToConstraints they share the parent width minus the 8dp gap
            // between them.
            constrain(firstRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(secondRef.start, margin = 8.dp)
                width = Dimension.fillToConstraints
            }
            constrain(secondRef) {
                top.linkTo(parent.top)
                start.linkTo(firstRef.end)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
            // tooHard is centred at the bottom. In the secondary step it is Gone, leaving only the
            // top row.
            constrain(tooHardRef) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                visibility = if (isSecondary) Visibility.Gone else Visibility.Visible
            }
        }
    }

    // The fixed 102dp height must hold both the top row and the bottom item.
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifier
            .fillMaxWidth()
            .height(102.dp),
        animateChanges = true,
    ) {
        // Each layoutId must match a createRefFor name above, or that item is left unconstrained.
        // Selection is plain equality with selected, so at most the matching option is
        // highlighted.
        FeedbackItem(first, selected == first, onSelect, Modifier.layoutId("first"))
        FeedbackItem(second, selected == second, onSelect, Modifier.layoutId("second"))
        FeedbackItem(tooHard, selected == tooHard, onSelect, Modifier.layoutId("tooHard"))
    }
}

/**
 * Wires the view model to navigation and the system back button, then renders the stateless body.
 */
@Composable
fun FeedbackScreen(session: WorkoutComplete) {
    val screenContext = currentScreenContext()
    val entryPoint = rememberEntryPoint<FeedbackEntryPoint>()
    // The factory is looked up once per composition. The viewModel lambda below only runs when no
    // stored instance exists, so session and screenContext are captured at first creation.
    val viewModelFactory = remember { entryPoint.feedbackViewModelFactory() }
    val viewModel: FeedbackViewModel = viewModel { viewModelFactory.create(session, screenContext) }
    val navController = LocalNavController.current
    val actionHandler = LocalActionHandler.current

    // Keyed on Unit, so ScreenOpened is sent once each time this screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleEvent(FeedbackEvent.ScreenOpened)
    }
    // One-off effects from the view model are handed to handleFeedbackEffect, together with the
    // nav controller and action handler they may need.
    CollectEffects(viewModel) { effect ->
        handleFeedbackEffect(effect, navController, actionHandler)
    }
    // Turns off the nav controller's own back handling while this screen is shown and turns it
    // back on when it leaves. The back press is then caught by the BackHandler below and sent as
    // BackClicked.
    DisposableEffect(Unit) {
        navController.enableOnBackPressed(false)
        onDispose { navController.enableOnBackPressed(true) }
    }
    // When a WORKOUT_FEEDBACK result comes back to this destination, the view model is told
    // through ResultReceived.
    ScreenResult.WORKOUT_FEEDBACK.Observe(navController) {
        viewModel.handleEvent(FeedbackEvent.ResultReceived)
    }
    BackHandler {
        viewModel.handleEvent(FeedbackEvent.BackClicked)
    }

    FeedbackBody(
        state = viewModel.state.collectAsState().value,
        onEvent = viewModel::handleEvent,
    )
}

/**
 * Stateless: renders from state and reports every interaction through onEvent.
 */
@Composable
fun FeedbackBody(
    state: FeedbackState,
    onEvent: (Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    // While loading, the loader replaces the whole content, including the header.
    if (state.isLoading) {
        FullScreenLoader(ResourceString(2131886685), null)
    } else {
        // System-bar padding is off so the header image extends under the status bar. The header
        // icons add statusBarsPadding themselves.
        ScreenSurface(
            modifier = modifier,
            applyStatusBarsPadding = false,
            applyNavigationBarsPadding = false,
        ) {
            Column {
                WorkoutSummary(
                    state = state,
                    onCloseClick = { onEvent(FeedbackEvent.CloseClicked) },
                    onShareClick = { onEvent(FeedbackEvent.ShareClicked) },
                )
                // Option taps become FeedbackSelected carrying the tapped value. The button
                // becomes ContinueClicked.
                FeedbackTitleSection(
                    felt = state.feedback,
                    target = state.secondaryFeedback,
                    onSelectTarget = { onEvent(FeedbackEvent.FeedbackSelected(it)) },
                    onSelectFelt = { onEvent(FeedbackEvent.ContinueClicked) },
                    showHeadline = state.isSecondaryStep,
                )
            }
        }
    }
}

/**
 * Header with a background image, close and share icons, a centred title block and a stats row
 * pinned to the bottom.
 */
@Composable
fun WorkoutSummary(
    state: FeedbackState,
    onCloseClick: () -> Unit,
    onShareClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.headerBackground()) {
        // The 0.6666667 aspect ratio is width divided by height, so the height is 1.5 times the
        // width. For example, a 360dp width gives a 540dp height. This image sets the height of
        // the whole Box.
        Image(
            painter = painterResource(2131231401),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.6666667f),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )
        Icon(
            painter = painterResource(2131231124),
            contentDescription = null,
            modifier = Modifier
                .statusBarsPadding()
                .clickable(onClick = onCloseClick)
                .padding(16.dp)
                .align(Alignment.TopStart),
            tint = ExtendedMaterialTheme.colors<AppColors>().textPrimary,
        )
        // The share icon is composed only when the state allows it. Otherwise the top-end corner
        // stays empty.
        if (state.isShareVisible) {
            Icon(
                painter = painterResource(2131231257),
                contentDescription = null,
                modifier = Modifier
                    .statusBarsPadding()
                    .clickable(onClick = onShareClick)
                    .padding(16.dp)
                    .size(24.dp)
                    .align(Alignment.TopEnd),
                tint = ExtendedMaterialTheme.colors<AppColors>().textPrimary,
            )
        }
        // A vertical bias of 0.16 on the range -1 (top) to 1 (bottom) places the block 58% of the
        // way down the free space, slightly below centre.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(BiasAlignment(0f, 0.16f)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = UiText.resolveResource(2131886693),
                color = ExtendedMaterialTheme.colors<AppColors>().textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displayLarge.bold(),
            )
            // Copied to a local so the null check smart-casts. The formatted subtitle is used only
            // when a name exists, and the plain one otherwise.
            val userName = state.userName
            val subtitle: UiText = if (userName != null) {
                LocalizedStrings.formatted(2131886692, userName)
            } else {
                ResourceString(2131886691)
            }
            Text(
                text = subtitle.resolve(),
                modifier = Modifier.padding(top = 16.dp),
                color = ExtendedMaterialTheme.colors<AppColors>().textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        // Pinned to the bottom of the header image, with a 10% alpha tint of the text colour
        // behind it. weight(1f) on each column gives all three an equal third of the width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ExtendedMaterialTheme.colors<AppColors>().textPrimary.copy(alpha = 0.1f))
                .padding(16.dp)
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The duration string is recomputed only when state.duration changes.
            SummaryGallery(
                label = ResourceString(2131887905),
                value = remember(state.duration) { formatDuration(state.duration) },
                modifier = Modifier.weight(1f),
            )
            SummaryGallery(
                label = ResourceString(2131887906),
                value = state.calories.toString(),
                modifier = Modifier.weight(1f),
            )
            SummaryGallery(
                label = ResourceString(2131887909),
                value = state.exercises.toString(),
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * One stat column: a dimmed label above a larger value. The label is limited to one line at a
 * fixed 24dp height, so the values in neighbouring columns start at the same vertical position.
 */
@Composable
fun SummaryGallery(
    label: ResourceString,
    value: String,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        AutoSizeText(
            text = label.resolve(),
            modifier = Modifier.height(24.dp),
            color = ExtendedMaterialTheme.colors<AppColors>().textPrimary.copy(alpha = 0.8f),
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall,
        )
        Text(
            text = value,
            modifier = Modifier.padding(top = 4.dp),
            color = ExtendedMaterialTheme.colors<AppColors>().textPrimary,
            style = MaterialTheme.typography.displaySmall.medium(),
        )
    }
}
