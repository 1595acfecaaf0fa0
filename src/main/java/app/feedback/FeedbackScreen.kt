/*
 * Shows the screen after a workout or meditation: a card with a cropped image, a title and a stats
 * bar, then a row of feedback options and a continue chip. FeedbackScreen gets a FeedbackViewModel
 * through an entry-point factory and passes its state and handleEvent to FeedbackScaffold. It also
 * forwards the view model's effects to the navigator. The composables below hold no state of their
 * own except the chosen option in FeedbackForm. User actions go up as FeedbackEvent values: close
 * and back send InitialState, picking an option sends WorkoutFeedbackAction.OnWorkoutFeedback, and
 * the chip sends LoadingState.
 */
package app.feedback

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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.di.ViewModelFactoryEntryPoint
import app.di.entryPointOf
import app.mvi.CollectEffects
import app.navigation.compose.LocalNavController as LocalNavigator
import app.ui6.AutoSizeText as AutoResizeText
import app.ui.components.ScreenContainer
import app.util.formatDuration
import app.ui.strings.ResourceString
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui.theme.bold
import app.ui.theme.semiBold
import coil.compose.rememberAsyncImagePainter

/**
 * Screen entry point that connects the view model, the navigator and the stateless scaffold.
 */
@Composable
fun FeedbackScreen(
    args: FeedbackArgs,
    isMeditation: Boolean,
    isBrideLix: Boolean = false, // complete3: true on first_workout_complete (BrideLixComplete)
) {
    val entryPoint = entryPointOf(LocalContext.current, ViewModelFactoryEntryPoint::class.java)
    // Keeping the factory in remember means it is fetched from the entry point only once while
    // this call stays in composition.
    val viewModelFactory = remember { entryPoint.feedbackViewModelFactory() }
    // The factory lambda runs only when no FeedbackViewModel is stored yet, so args and
    // isMeditation are taken from the first composition and later changes to them are ignored.
    val viewModel: FeedbackViewModel = viewModel {
        viewModelFactory.create(args, isBrideLix, isMeditation)
    }
    val navigator = LocalNavigator.current

    // Keyed on Unit, so this runs once when the screen enters composition and does not restart
    // when state changes.
    LaunchedEffect(Unit) { viewModel.onScreenShown() }
    // Every effect the view model emits is passed to the navigator's handle.
    CollectEffects(viewModel) { effect -> navigator.handle(effect) }
    LaunchedEffect(Unit) { navigator.onScreenShown() }

    // Reading the collected value here means each new WorkoutCompleteState recomposes the whole
    // scaffold.
    FeedbackScaffold(
        state = viewModel.state.collectAsState().value,
        onEvent = viewModel::handleEvent
    )
}

/**
 * Stateless layout: it only renders the given state and turns user actions into FeedbackEvent
 * values.
 */
@Composable
fun FeedbackScaffold(
    state: WorkoutCompleteState,
    onEvent: (FeedbackEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // System back sends the same close event (InitialState) as the close icon, so both exits share one path in the
    // view model.
    BackHandler { onEvent(InitialState) }

    // Screen-level insets are turned off so the card image can draw under the system bars;
    // FeedbackCard adds the inset padding where it needs it.
    ScreenContainer(
        modifier = modifier,
        applyStatusBarsPadding = false,
        applyNavigationBarsPadding = false
    ) {
        // One scrolling column holds both the tall card and the form. At 360dp wide, the 2:3 image
        // alone is 540dp high and can exceed the screen.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            FeedbackCard(
                state = state,
                onCloseClick = { onEvent(InitialState) }
            )

            FeedbackForm(
                onAddFeedback = { feedback -> onEvent(WorkoutFeedbackAction.OnWorkoutFeedback(feedback)) },
                feedbackResId = state.continueButtonTextRes,
                isMeditation = state.isMeditation,
                onNavigateToFeedbackScreen = { onEvent(LoadingState) }
            )
        }
    }
}

@Composable
fun FeedbackCard(
    state: WorkoutCompleteState,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The stats bar is aligned to the bottom of this Box, so the navigation bar padding lifts it
    // above the system bar.
    Box(modifier = modifier.navigationBarsPadding()) {
        // TopCenter alignment with Crop keeps the top of the image visible when its aspect ratio
        // differs from 2:3.
        Image(
            painter = rememberAsyncImagePainter(state.image?.url),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )

        // statusBarsPadding comes before clickable, so the inset area is not tappable, while the
        // 16dp padding after clickable enlarges the touch target.
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .statusBarsPadding()
                .clickable(onClick = onCloseClick)
                .padding(16.dp)
                .align(Alignment.TopEnd),
            tint = extendedColors().textPrimary
        )

        // A null title becomes an empty string. The vertical bias of 0.16 on the -1..1 scale puts
        // the text at 58% of the free height: in a 540dp box, a 40dp line starts 290dp from the
        // top.
        Text(
            text = state.title?.resolve() ?: "",
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(BiasAlignment(0f, 0.16f)),
            color = extendedColors().textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displayLarge.copy(fontSize = 32.sp, letterSpacing = 8.sp).bold()
        )

        // The bar overlays the image at 80% opacity. Equal weights split its width into one column
        // for meditation and three otherwise.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.feedback_stats_background).copy(alpha = 0.8f))
                .padding(16.dp)
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Keyed on workoutDuration, so formatDuration runs again only when the duration
            // changes.
            val duration = remember(state.workoutDuration) { formatDuration(state.workoutDuration) }

            FeedbackLabel(
                label = ResourceString(R.string.feedback_duration),
                value = duration,
                modifier = Modifier.weight(1f)
            )

            // Meditation shows only the duration; the exercise count and calories are left out.
            if (!state.isMeditation) {
                FeedbackLabel(
                    label = ResourceString(R.string.feedback_exercises_count),
                    value = state.exercisesAmount.toString(),
                    modifier = Modifier.weight(1f)
                )

                FeedbackLabel(
                    label = ResourceString(R.string.feedback_burned_calories),
                    value = state.calories.toString(),
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Label-over-value cell used in the stats bar.
 */
@Composable
internal fun FeedbackLabel(
    label: ResourceString,
    value: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 24dp height and single line keep the values lined up across columns, whatever
        // the label length.
        AutoResizeText(
            text = label.resolve(),
            modifier = Modifier.height(24.dp),
            color = extendedColors().textPrimary.copy(alpha = 0.8f),
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall
        )

        Text(
            text = value,
            modifier = Modifier.padding(top = 4.dp),
            color = extendedColors().textPrimary,
            style = MaterialTheme.typography.displaySmall.semiBold()
        )
    }
}

/**
 * One tappable option. Each tap reports the option again, even when it is already selected.
 */
@Composable
internal fun FeedbackItem(
    feedback: WorkoutFeedback,
    isSelected: Boolean,
    onFeedbackSelect: (WorkoutFeedback) -> Unit,
    modifier: Modifier = Modifier
) {
    // The animation key is the selection flag, so switching between bold and normal weight
    // cross-fades instead of jumping.
    AnimatedContent(
        targetState = isSelected,
        modifier = modifier.clickable {
            onFeedbackSelect(feedback)
        },
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "FeedbackItemAnimation"
    ) { selected ->
        Text(
            text = feedback.title.resolve(),
            modifier = Modifier.padding(vertical = 8.dp),
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
    }
}

/**
 * Holds the chosen option locally and reports each choice upward.
 */
@Composable
internal fun FeedbackForm(
    onAddFeedback: (WorkoutFeedback) -> Unit,
    feedbackResId: Int,
    isMeditation: Boolean,
    onNavigateToFeedbackScreen: () -> Unit,
    modifier: Modifier = Modifier
) {
    // remember without rememberSaveable, so the highlight is kept across recompositions but is
    // cleared if the form leaves composition. The view model's copy is never read back here.
    var selectedFeedback by remember { mutableStateOf<WorkoutFeedback?>(null) }

    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = ResourceString(
                if (isMeditation) R.string.feedback_meditation_title else R.string.feedback_workout_title
            ).resolve(),
            modifier = Modifier.padding(top = 16.dp),
            style = MaterialTheme.typography.displaySmall.semiBold()
        )

        // A pick updates the local highlight first and then sends the choice to the view model.
        FeedbackList(
            selectedFeedback = selectedFeedback,
            onFeedbackSelect = { feedback ->
                selectedFeedback = feedback
                onAddFeedback(feedback)
            },
            onMeditation = isMeditation,
            modifier = Modifier.padding(top = 12.dp)
        )

        // The label comes from state.continueButtonTextRes. A click sends LoadingState whether or
        // not an option was picked.
        app.button.OutlinedChip(
            onClick = onNavigateToFeedbackScreen,
            text = ResourceString(feedbackResId),
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 32.dp)
        )
    }
}

/**
 * Row of equally weighted options separated by thin dividers.
 */
@Composable
internal fun FeedbackList(
    selectedFeedback: WorkoutFeedback?,
    onFeedbackSelect: (WorkoutFeedback) -> Unit,
    onMeditation: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(102.dp)
            .shadow(elevation = 2.dp)
            .background(extendedColors().backgroundSecondary)
    ) {
        // The list is chosen at first composition. A later change of onMeditation does not switch
        // it, because remember has no key.
        val feedbacks = remember {
            if (onMeditation) WorkoutFeedback.MEDITATION_FEEDBACKS else WorkoutFeedback.WORKOUT_FEEDBACKS
        }

        feedbacks.forEachIndexed { index, it ->
            FeedbackItem(
                feedback = it,
                isSelected = it == selectedFeedback,
                onFeedbackSelect = onFeedbackSelect,
                modifier = Modifier.fillMaxHeight().weight(1f)
            )

            // Dividers go only between items: three options give two 1dp dividers, and the
            // weighted items share the remaining width.
            if (index != feedbacks.lastIndex) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp)
                        .background(extendedColors().divider)
                )
            }
        }
    }
}

// Reads the app colors provided next to the Material theme; fails if the theme wrapper is missing.
@Composable
private fun extendedColors(): ExtendedColors {
    MaterialTheme.colorScheme
    return LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
