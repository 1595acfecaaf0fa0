/*
 * Draws the NPS progress screens in Compose. renderProgressScreen gets its view model through a
 * Hilt entry point and collects the view model's state. It sends screen-shown and back-press
 * events, handles the view model's effects, and passes the state down through
 * renderProgressContent. renderProgressCard draws one threshold step: a single progress fraction
 * fades a bottom details block out and a compact header label in, and both are built with
 * renderLabelWithProgress. User actions leave these composables as ProgressEvent values through
 * callbacks. Only renderActionButton keeps its own menu and dialog state.
 */
package app.nps.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.util.lerp
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.EntryPointAccessors
import design.scrim
import design.themed
import design.themedLabel
import device.isTablet
import zenlato.NpsProgressEntryPoint
import dialogs.ProgressDialogs
import highlight.HighlightInfo
import image.rememberRemotePainter
import messages.LocalMessageController
import navigation.LocalNavController
import source.NpsSource
import state.NPSProgressInfo
import state.ProgressEvent
import text.TextDescription
import app.theme.ExtendedTheme
import app.theme.LocalDimensions
import ui.BackButton
import ui.BackPressHandler
import ui.CollectEffects
import ui.ProgressBar
import ui.ScreenContainer

@Composable
fun renderAnimatedTitles(
    title: String,
    items: List<String>,
    isSelected: Boolean,
    isCompleted: Boolean,
    modifier: Modifier = Modifier,
) {
    // isEnabled is false only when the item is selected and not completed. For example,
    // selected=true and completed=false gives false, and any other combination gives true.
    val isEnabled = !isSelected || isCompleted

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // isEnabled is part of the target state, so toggling it replays the animation even when
        // the title text is unchanged. Only the text is read inside the content.
        AnimatedContent(
            targetState = Pair(isEnabled, title),
            label = "",
        ) { (_, text) ->
            Text(text = text)
        }

        // The whole list is compared as the target, so any change to an item or to isEnabled
        // animates the entire column of items.
        AnimatedContent(
            targetState = Pair(isEnabled, items),
            label = "",
        ) { (_, list) ->
            Column {
                list.forEach { item -> Text(text = item) }
            }
        }

        // Chooses between two string resources depending only on isCompleted.
        val hintRes = if (isCompleted) 2131887644 else 2131887643
        Text(
            text = TextDescription.resource(hintRes).asString(),
            modifier = Modifier.padding(top = 24.dp),
            style = MaterialTheme.typography.titleSmall.themed(),
        )
    }
}

@Composable
fun renderActionButton(
    active: Boolean,
    onClick: (ProgressEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Открытый диалог подтверждения: 1 или 2, null — диалога нет
    val dialogState = remember { mutableStateOf<Int?>(null) }
    // menuExpanded is read by the icon and the DropdownMenu, and is also passed to renderMenuItems
    // so a menu item can close the menu.
    val menuExpanded = remember { mutableStateOf(false) }

    // Nothing in this file sets dialogState to 1 or 2. Only renderMenuItems receives it.
    // Dismissing either dialog resets it to null, which removes the dialog from composition.
    when (dialogState.value) {
        1 -> ProgressDialogs.RestartDialog(
            onConfirm = { onClick(ProgressEvent.RestartConfirmed) },
            onDismiss = { dialogState.value = null },
        )
        2 -> ProgressDialogs.SkipDialog(
            onConfirm = { onClick(ProgressEvent.SkipConfirmed) },
            onDismiss = { dialogState.value = null },
        )
        else -> Unit
    }

    Column(
        horizontalAlignment = Alignment.End,
        modifier = modifier
    ) {
        // Clipping to a circle before clickable bounds the ripple to a circle. The padding comes
        // after clickable, so the 16dp margin is part of the touch target.
        Icon(
            painter = painterResource(2131231062),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .clickable { menuExpanded.value = true }
                .padding(16.dp),
            tint = ExtendedTheme.colors.contentPrimary,
        )

        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = { menuExpanded.value = false },
            modifier = Modifier.semantics {},
        ) {
            renderMenuItems(
                active = active,
                menuExpanded = menuExpanded,
                dialogState = dialogState,
            )
        }
    }
}

@Composable
fun renderProgressScreen(
    currentStep: Int,
    isCompleted: Boolean,
    source: NpsSource,
) {
    val navController = LocalNavController.current
    val context = LocalContext.current
    // Hilt resolves the entry point from the application context on each recomposition. Only the
    // factory is remembered.
    val entryPoint = EntryPointAccessors.fromApplication(context, NpsProgressEntryPoint::class.java)
    val viewModelFactory = remember { entryPoint.npsProgressViewModelFactory() }

    // The factory lambda runs only when no NpsProgressViewModel exists yet for the current
    // ViewModelStoreOwner. Later changes to the parameters do not recreate it.
    val viewModel = viewModel<NpsProgressViewModel> {
        viewModelFactory.create(currentStep, isCompleted, source)
    }
    val state = viewModel.state.collectAsState()
    val messageController = LocalMessageController.current

    // Keyed on currentStep and isCompleted, so ScreenShown is sent on first composition and again
    // whenever either key changes.
    LaunchedEffect(currentStep, isCompleted) {
        viewModel.handleEvent(ProgressEvent.ScreenShown)
    }

    CollectEffects(viewModel) { effect ->
        handleNpsEffect(effect, navController, messageController)
    }

    BackPressHandler {
        // state.value is read when back is pressed, so the event carries the latest collected
        // state.
        viewModel.handleEvent(ProgressEvent.BackClicked(state.value))
    }

    renderProgressContent(
        state = state.value,
        onEvent = viewModel::handleEvent,
    )
}

@Composable
fun renderProgressContent(
    state: NPSProgressInfo,
    onEvent: (ProgressEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both inset paddings are turned off here. Within this file, the card's top row applies
    // statusBarsPadding itself.
    ScreenContainer(
        modifier = modifier,
        applyStatusBarsPadding = false,
        applyNavigationBarsPadding = false,
    ) {
        renderProgressPager(state = state, onEvent = onEvent)
    }
}

@Composable
fun renderLabelWithProgress(
    text: String,
    active: Boolean,
    progress: Float,
    achieved: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        // The large display style is used only when the label is neither active nor achieved.
        // Every other case gets the small style.
        val style = if (!active && !achieved) {
            MaterialTheme.typography.displayLarge
        } else {
            MaterialTheme.typography.displaySmall
        }

        Text(
            text = text,
            color = ExtendedTheme.colors.contentPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (achieved) 1 else 2,
            style = style.themedLabel(),
        )

        if (active) {
            // An achieved label sits on one line, so its bar gets the tighter 4dp gap. A two-line
            // label gets 12dp.
            val indicatorTopPadding = if (achieved) 4.dp else 12.dp

            ProgressBar(
                progress = progress,
                modifier = Modifier.padding(top = indicatorTopPadding)
            )
        }
    }
}

@Composable
fun renderProgressCard(
    progress: Float,
    info: NPSProgressInfo.ProgressThresholdInfo,
    isFirst: Boolean,
    isLast: Boolean,
    isInProgress: Boolean,
    onQuestionClick: (ProgressEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // progress runs from 0 to 1. At 0 the values are scrim 0.4, bottom padding 20dp, details alpha
    // 1 and header alpha 0. At 1 they are scrim 0.8, padding 0, details alpha 0 and header alpha
    // 1.
    val imageScrimAlpha = lerp(0.4f, 0.8f, progress)
    val imageBottomPadding = lerp(20.dp, 0.dp, progress)
    // The details fade over the first half: progress 0.25 gives alpha 0.5, and at 0.5 or above
    // alpha is 0. The header label fades over the second half: progress 0.75 gives (0.25*2)=0.5.
    // So the two are never visible at the same time.
    val detailsAlpha = lerp(1f, 0f, (2 * progress).coerceAtMost(1f))
    val headerLabelAlpha = lerp(0f, 1f, ((progress - 0.5f) * 2f).coerceIn(0f, 1f))
    // This is the fraction of points reached. For example, currentProgress 2 of numberOfPoints 5
    // gives 0.4 for the progress bars.
    val stepProgress = info.currentProgress.toFloat() / info.numberOfPoints

    Box(
        modifier = modifier
            .fillMaxSize()
    ) {
        // Фон
        Image(
            painter = rememberRemotePainter(info.image.url),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = imageBottomPadding)
                .fillMaxSize()
                .scrim(ExtendedTheme.colors.imageScrim, imageScrimAlpha),
            contentScale = ContentScale.Crop,
        )

        // Верхняя панель
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
        ) {
            // On tablets the back button gets an extra 24dp start inset.
            BackButton(
                modifier = if (isTablet()) Modifier.padding(start = 24.dp) else Modifier,
                tint = ExtendedTheme.colors.contentPrimary,
            )

            // This is the compact header copy of the title. achieved=true keeps it to one line in
            // the small style. A bar shows only on the first card.
            renderLabelWithProgress(
                text = info.title,
                active = isFirst,
                progress = stepProgress,
                achieved = true,
                modifier = Modifier
                    .alpha(headerLabelAlpha)
                    .weight(1f)
            )

            if (isFirst) {
                // The menu button appears only on the first card. Its items are active once at
                // least one point has been reached.
                renderActionButton(
                    active = info.currentProgress > 0,
                    onClick = onQuestionClick,
                )
            }
        }

        val horizontalPadding = LocalDimensions.current.horizontalPadding

        // Подпись "X шаг из Y"
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .alpha(detailsAlpha)
                .align(Alignment.BottomEnd)
                .padding(end = horizontalPadding)
                .height(43.dp)
                .shadow(4.dp)
                .background(ExtendedTheme.colors.contentPrimary, RectangleShape)
                .padding(horizontal = 14.dp)
                .then(if (!isInProgress && !isLast) Modifier.alpha(0f) else Modifier)
        ) {
            val progressText = when {
                // The first-step texts show a 1-based position, so currentProgress 2 of 5 passes
                // "3" and "5". Non-first steps pass only the total.
                isFirst && isLast -> TextDescription.resource(
                    R.string.nps_progress_info_single_step,
                    (info.currentProgress + 1).toString(),
                    info.numberOfPoints.toString(),
                )
                isFirst && !isLast -> TextDescription.resource(
                    R.string.nps_progress_info_first_step,
                    (info.currentProgress + 1).toString(),
                    info.numberOfPoints.toString(),
                )
                !isFirst && isLast -> TextDescription.resource(
                    R.string.nps_progress_info_last_step,
                    info.numberOfPoints.toString(),
                )
                !isFirst && !isLast -> TextDescription.resource(
                    R.string.nps_progress_info_middle_step,
                    info.numberOfPoints.toString(),
                )
                else -> TextDescription.Empty
            }
            Text(
                text = progressText.asString(),
                color = ExtendedTheme.colors.contentInverse,
                maxLines = 1,
                style = MaterialTheme.typography.displaySmall.themed(),
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
                .padding(bottom = 58.dp)
                .align(Alignment.BottomCenter)
                .alpha(detailsAlpha)
                .wrapContentHeight(align = Alignment.Bottom, unbounded = true)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The category icon and text are drawn only when the category is not null. The
                // same applies to the placeholder below.
                info.category?.let { category ->
                    Icon(
                        painter = painterResource(category.iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = ExtendedTheme.colors.contentPrimary.copy(alpha = 0.6f),
                    )
                    Text(
                        text = category.title.asString(),
                        modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                        color = ExtendedTheme.colors.contentPrimary,
                        style = MaterialTheme.typography.bodyLarge.themed(),
                    )
                }

                // Плейсхолдер
                info.smallPlaceholder?.let { smallPlaceholderText ->
                    Icon(
                        painter = painterResource(2131231283),
                        contentDescription = null,
                        tint = ExtendedTheme.colors.contentPrimary.copy(alpha = 0.6f),
                    )
                    Text(
                        text = smallPlaceholderText.asString(),
                        modifier = Modifier.padding(start = 4.dp),
                        color = ExtendedTheme.colors.contentPrimary,
                        style = MaterialTheme.typography.bodyLarge.themed(),
                    )
                }
            }

            // achieved=false gives the large two-line version of the title. A progress bar is
            // added only on the first card.
            renderLabelWithProgress(
                text = info.title,
                active = isFirst,
                progress = stepProgress,
                achieved = false,
                modifier = Modifier.padding(top = 8.dp)
            )

            renderTitles(
                placeholders = info.mainTitle,
                highlightInfo = info.highlightInfo,
                modifier = Modifier
                    .padding(top = 16.dp)
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderTitles(
    placeholders: List<TextDescription>,
    highlightInfo: HighlightInfo,
    modifier: Modifier = Modifier,
) {
    // Chips wrap onto new lines, with 12dp gaps both between chips and between rows. Every chip
    // receives the same highlightInfo.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        placeholders.forEach { placeholder ->
            renderTitleChip(placeholder = placeholder, highlightInfo = highlightInfo)
        }
    }
}

fun LazyListScope.progressItems(
    items: List<NPSProgressInfo.ProgressThresholdInfo>,
    selectedState: MutableState<Int?>,
) {
    // Lazy list keys must be unique, so titles must not repeat within items. All rows share the
    // same selectedState.
    items(items = items, key = { it.title }) { item ->
        renderProgressItem(item = item, selectedState = selectedState)
    }
}
