/*
 * Renders a feedback screen where the user picks one reason from a list and types text, plus a
 * pager of summary cards that can each be captured, and some translucent shapes that show no data.
 * ScreenContent owns the selected reason and the typed text and passes both down to
 * WorkoutCardList, which draws a TitledToggleCard for each reason and one text field under the
 * selected card. Submitting sends the reason and text up to WorkoutSummaryScreen, which hands them
 * to its screen controller along with the nav controller. Several composables stop with an error
 * unless LocalExtendedColors provides an ExtendedColors.
 */
package app.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding4.FeedbackReason
import app.onboarding4.WorkoutViewModel
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.components.SelectionIndicator
import app.ui.components.AppScaffold
import app.ui.text.bold
import app.theme.LocalExtendedColors
import app.theme.ExtendedColors
import app.theme.isLargeScreen
import app.ui.capture.CaptureController
import app.ui.capture.rememberCaptureController
import app.ui.cards.CardStyle
import app.cards.WorkoutCard
import Nh.WorkoutComplete
import app.navigation.LocalNavController

@JvmField
var cachedState: ((Throwable) -> Unit)? = null

/**
 * Draws only translucent white shapes with no data: a rounded bar that takes the remaining width
 * and a 30dp circle beside it, both 30dp tall.
 */
@Composable
fun ProgressBars(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .padding(
                top = 18.dp,
                bottom = 12.dp
            )
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .height(30.dp)
                .background(Color.White.copy(alpha = 0.1f), RoundedCornerShape(24.dp))
        )
        Box(
            modifier = Modifier
                .padding(start = 12.dp)
                .size(30.dp)
                .background(Color.White.copy(alpha = 0.1f), CircleShape)
        )
    }
}

@Composable
fun TitledToggleCard(
    reason: FeedbackReason,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here: the clip comes before clickable so the ripple keeps the rounded
    // corners, and clickable comes before padding so the whole padded card reacts to taps, not
    // just its content.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SelectionIndicator(selected = checked)
        // The safe cast yields null when the composition local holds any other type, and error
        // then throws IllegalStateException during composition.
        val extendedColors = LocalExtendedColors.current as? ExtendedColors
            ?: error("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            text = reason.title.resolve(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            color = extendedColors.contentColor,
            style = MaterialTheme.typography.titleSmall.bold()
        )
    }
}

/**
 * Shows one toggle card per reason, with a text field for the shared title only under the card
 * that equals reason. Taps and edits are reported through the callbacks; the list itself keeps no
 * selection or text state.
 */
@Composable
fun WorkoutCardList(
    reason: FeedbackReason?,
    cards: List<FeedbackReason>,
    title: String,
    onCardSelected: (FeedbackReason) -> Unit,
    onCardChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val focusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // The offset is negative, so the scroll places the selected card about 140dp below the top of
    // the list instead of flush against it.
    val scrollOffset = dpToPx(140.dp).toInt()
    // Keyed on reason, so the effect restarts on each new selection and cancels any scroll still
    // running. When reason becomes null, nothing scrolls or takes focus.
    LaunchedEffect(reason) {
        // Bring the selected reason into view and focus its text input
        if (reason != null) {
            // The position comes from indexOf, so reason has to be an element of cards for this to
            // be a valid index.
            listState.animateScrollToItem(cards.indexOf(reason), -scrollOffset)
            // Focus is requested after the scroll finishes. The text field exists only under the
            // selected card, and scrolling first brings that field into the composition.
            focusRequester.requestFocus()
        }
    }
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(
            top = 16.dp,
            bottom = 16.dp
        )
    ) {
        items(cards) { item ->
            TitledToggleCard(
                reason = item,
                checked = item == reason,
                onClick = { onCardSelected(item) }
            )
            // Only one field is ever composed, so the single focusRequester always points at it.
            // Switching cards shows the same title text under the new card.
            if (item == reason) {
                OutlinedTextField(
                    value = title,
                    onValueChange = onCardChanged,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                )
            }
        }
    }
}

/**
 * Stacks a faded single-line label over a bold value, both centered. The label box is fixed at
 * 20dp tall, so the value's position does not depend on the label's length.
 */
@Composable
fun LabeledValueRow(
    label: ResourceString,
    value: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val extendedColors = LocalExtendedColors.current as? ExtendedColors
            ?: error("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        AutoSizeText(
            text = label.resolve(),
            modifier = Modifier.height(20.dp),
            color = extendedColors.textColor.copy(alpha = 0.5f),
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            text = value,
            color = extendedColors.textColor,
            style = MaterialTheme.typography.titleSmall.bold()
        )
    }
}

@Composable
internal fun CardSelectionList(
    cards: List<WorkoutCard>,
    workoutComplete: WorkoutComplete,
    onCardSelected: (CaptureController) -> Unit,
    modifier: Modifier = Modifier
) {
    // The page count is a lambda, so the pager reads cards.size again whenever it needs the count.
    val pagerState = rememberPagerState(pageCount = { cards.size })
    // Controllers are remembered by call order, one per card, so page N always uses
    // captureControllers[N], both here and in the effect below.
    val captureControllers = cards.map { rememberCaptureController() }
    // snapshotFlow emits the current page at once and then each distinct later page, so the caller
    // gets the first card's controller without any swipe. The effect restarts when cards changes.
    LaunchedEffect(pagerState, cards) {
        // Report the controller of the card currently shown
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onCardSelected(captureControllers[page])
        }
    }
    // The horizontal content padding lets neighbouring cards show at the edges, and pageSpacing
    // keeps them 16dp apart.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 42.dp),
        pageSpacing = 16.dp
    ) { page ->
        val card = cards[page]
        SummaryContent(
            style = card.style,
            title = card.title,
            controller = captureControllers[page],
            workoutComplete = workoutComplete
        )
    }
}

@Composable
fun SummaryContent(
    style: CardStyle,
    title: UiText,
    controller: CaptureController,
    workoutComplete: WorkoutComplete,
    modifier: Modifier = Modifier
) {
    // Wraps the summary card in Capturable bound to the given controller, which is the same
    // controller CardSelectionList passes to onCardSelected for this page.
    Capturable(
        controller = controller,
        modifier = modifier
    ) {
        WorkoutSummaryCard(
            style = style,
            title = title,
            workoutComplete = workoutComplete
        )
    }
}

/**
 * Translucent shapes with no data: three equal 4dp bars, then a 30dp circle beside two short
 * lines.
 */
@Composable
internal fun StatsPanel(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(12.dp)
    ) {
        // The three bars share the width equally. Only the first one is drawn at 0.3 alpha; the
        // other two use 0.1.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Box(
                modifier = Modifier
                    .height(4.dp)
                    .weight(1f)
                    .background(Color.White.copy(alpha = 0.3f), RoundedCornerShape(3.dp))
            )
            Box(
                modifier = Modifier
                    .height(4.dp)
                    .weight(1f)
                    .background(Color.White.copy(alpha = 0.1f), RoundedCornerShape(3.dp))
            )
            Box(
                modifier = Modifier
                    .height(4.dp)
                    .weight(1f)
                    .background(Color.White.copy(alpha = 0.1f), RoundedCornerShape(3.dp))
            )
        }
        Row(
            modifier = Modifier.padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .background(Color.White.copy(alpha = 0.1f), CircleShape)
            )
            // Two lines of different widths, 86dp and 59dp, each 5dp tall and 7dp apart.
            Column(modifier = Modifier.padding(start = 6.dp)) {
                Box(
                    modifier = Modifier
                        .size(86.dp, 5.dp)
                        .background(Color.White.copy(alpha = 0.1f), RoundedCornerShape(3.dp))
                )
                Box(
                    modifier = Modifier
                        .padding(top = 7.dp)
                        .size(59.dp, 5.dp)
                        .background(Color.White.copy(alpha = 0.1f), RoundedCornerShape(3.dp))
                )
            }
        }
    }
}


/**
 * Gets WorkoutViewModel through Hilt and sends back and submit actions to the screen controller,
 * together with the current nav controller.
 */
@Composable
fun WorkoutSummaryScreen(modifier: Modifier = Modifier) {
    val quizViewModel: WorkoutViewModel = hiltViewModel()
    val screenController = rememberScreenController()
    val navController = LocalNavController.current
    // Keyed on Unit, so trackShown runs once each time this screen enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) {
        quizViewModel.trackShown()
    }
    ScreenContent(
        onBack = { screenController.close(navController) },
        onSubmit = { reason, text -> screenController.submit(reason, text, navController) },
        modifier = modifier
    )
}

@Composable
fun ScreenContent(
    onBack: () -> Unit,
    onSubmit: (FeedbackReason, String) -> Unit,
    modifier: Modifier = Modifier
) {
    val backIcon = painterResource(2131231124)
    val extendedColors = LocalExtendedColors.current as? ExtendedColors
        ?: error("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    val navigationIcon = navigationIcon(backIcon, extendedColors.contentColor, onBack)
    // Remembered once, so the list keeps the enum's declaration order and the same instances,
    // which WorkoutCardList compares with ==.
    val reasons = remember { FeedbackReason.entries.toList() }
    var selectedReason by remember { mutableStateOf<FeedbackReason?>(null) }
    // The text is not cleared when the selected reason changes, so text typed under one reason is
    // submitted with whichever reason is selected at submit time.
    var feedbackText by remember { mutableStateOf("") }
    AppScaffold(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background, RectangleShape),
        // Large screens show no top bar
        topBar = if (!isLargeScreen()) topBarWithTitle(UiText.EMPTY, navigationIcon) else null
    ) {
        Column {
            // weight(1f) gives the list all the height left after the submit button, so the button
            // stays at the bottom while the list scrolls.
            WorkoutCardList(
                reason = selectedReason,
                cards = reasons,
                title = feedbackText,
                onCardSelected = { selectedReason = it },
                onCardChanged = { feedbackText = it },
                modifier = Modifier.weight(1f)
            )
            // The button is enabled only once a reason is picked, and the let in onClick also
            // skips onSubmit when the selection is null.
            SubmitButton(
                enabled = selectedReason != null,
                onClick = { selectedReason?.let { onSubmit(it, feedbackText) } }
            )
        }
    }
}

/**
 * Throws IllegalArgumentException for negative values and lets zero pass; for example, value -1
 * with name "count" gives the message "count (-1) must be >= 0".
 */
internal fun requireNonNegative(value: Long, name: String) {
    require(value >= 0L) { "$name ($value) must be >= 0" }
}
