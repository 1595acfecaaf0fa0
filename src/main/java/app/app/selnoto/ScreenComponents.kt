/*
 * Builds the Compose screen that shows an activity series or meditation and asks the user to rate
 * it. EventScreen gets a SelnoToViewModel, calls onScreenShown, sends its effects to handleEffect
 * and passes the collected state and handleEvent down to ContentContainer. ContentContainer stacks
 * ActivityCard, which takes the leftover height, above ActionBar. ActivityCard shows the image,
 * title and DateRangeInfo and, when not a meditation, an ItemList of three stats. A null info is
 * drawn as placeholders throughout, and rating, skipping and the end of the animation go back to
 * the view model as SelnoToEvent values.
 */
package app.selnoto

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import coil.compose.rememberAsyncImagePainter

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit

import app.mvi.Event

import app.ui.snackbar.LocalSnackbarController as LocalActionHandler
import app.button.PrimaryButton
import app.button.SecondaryButton
import app.dialog.YogaColors
import app.R
import app.ui.theme.bold
import app.ui.theme.semiBold
import zenlato.SelnoToEntryPoint
import app.di.rememberEntryPoint
import app.navigation2.ImageData
import navigation.LocalNavController
import progress.series.SelnoToInfo
import progress.series.SeriesInfoModel
import app.theme.LocalExtendedColors
import app.mvi.CollectEffects as ObserveEffects
import app.ui6.RatingBar
import app.ui.components.ScreenContainer
import app.ui.modifier.noRippleClickable
import app.ui.effects.shimmer
import app.ui.strings.ResourceString as ResourceText
import app.ui.strings.UiText

// Displays activity information with image, title, and stats
@Composable
fun ActivityCard(
    image: ImageData?,
    title: String,
    info: SelnoToInfo?,
    isMeditation: Boolean,
    modifier: Modifier
) {
    // The Box layers its children in order, so the close icon and the bottom column draw on top of
    // the image.
    Box(modifier) {
        var imageModifier = Modifier.fillMaxSize()
        // Outside meditation mode the image stops 70dp above the card's bottom. The meditation
        // layout lets it fill the whole card.
        if (!isMeditation) {
            imageModifier = imageModifier.padding(bottom = 70.dp)
        }
        // Crop fills the given area and trims the overflow instead of leaving empty bands.
        Image(
            painter = rememberAsyncImagePainter(image?.imageSource),
            contentDescription = null,
            modifier = imageModifier.scrim(),
            contentScale = ContentScale.Crop
        )
        // The dispatcher owner can be absent; then the dispatcher is null and tapping the icon
        // does nothing.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // Because clickable comes before padding, the 16dp padding is part of the touch area.
        // statusBarsPadding keeps the icon below the status bar.
        Icon(
            painter = painterResource(2131231126),
            contentDescription = null,
            modifier = Modifier
                .statusBarsPadding()
                .clickable { backDispatcher?.onBackPressed() }
                .padding(16.dp)
                .align(Alignment.TopEnd),
            tint = extendedColors().textPrimary
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The chip shows only once info is loaded. toMinutes truncates, so a duration of 25
            // min 40 s shows 25 followed by the mins_label text.
            if (isMeditation && info != null) {
                val meditationDuration =
                    "${info.duration.toMinutes().toInt()} ${UiText.stringRes(R.string.mins_label)}"
                MeditationChip(
                    meditationDuration,
                    painterResource(R.drawable.clock_icon),
                    Modifier.padding(bottom = 12.dp),
                    MaterialTheme.typography.bodySmall.semiBold()
                )
            }
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = extendedColors().textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displayLarge.bold()
            )
            val dateModifier = Modifier.padding(top = 16.dp)
            // Meditation gets an extra 40dp below the dates because no ItemList follows them.
            DateRangeInfo(info, if (isMeditation) dateModifier.padding(bottom = 40.dp) else dateModifier)
            if (!isMeditation) {
                // Without info, all three items carry 0, and ItemList draws them as shimmering
                // blocks instead of numbers.
                val placeholder = info == null
                // Keyed on info, the list is rebuilt only when info changes, not on every
                // recomposition.
                val items = remember(info) {
                    listOf(
                        SeriesInfoModel(
                            R.drawable.clock_icon,
                            info?.duration?.toMinutes()?.toInt() ?: 0,
                            UiText.fromRes(R.string.mins_label)
                        ),
                        SeriesInfoModel(R.drawable.exercise_icon, info?.exercise ?: 0, ResourceText(2131887637)),
                        SeriesInfoModel(R.drawable.calories_icon, info?.calories ?: 0, ResourceText(2131887636))
                    )
                }
                ItemList(items, placeholder, Modifier.padding(top = 24.dp))
            }
        }
    }
}

// Shows the start date, the number of days and the completion date, separated by arrows
@Composable
fun DateRangeInfo(
    info: SelnoToInfo?,
    modifier: Modifier
) {
    // While info is null, the whole row shimmers along with the grey placeholder texts below.
    Row(
        modifier = if (info == null) modifier.shimmer() else modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val placeholderColor = extendedColors().divider.copy(alpha = 0.5f)
        // Both dates use the device's medium localized date style. A missing info gives empty
        // strings, which the Texts below turn into placeholder bars.
        val formattedDate = remember(info) {
            Pair(
                info?.joinedDate?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) ?: "",
                info?.completionDate?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) ?: ""
            )
        }
        val startDate = formattedDate.first
        val endDate = formattedDate.second
        // DAYS.between counts whole days from joinedDate to completionDate. An end seven days
        // after the start gives 7, and an end before the start gives a negative count.
        val totalDays = remember(info) {
            info?.let { ChronoUnit.DAYS.between(it.joinedDate, it.completionDate) }
        }
        // The text is empty only when info is null, which selects the placeholder styling of the
        // middle Text.
        val durationText = totalDays?.let { UiText.resource(R.string.days_label, it).asString() } ?: ""
        Text(
            text = startDate,
            modifier = if (startDate.isEmpty()) {
                Modifier.width(80.dp).background(placeholderColor, RectangleShape)
            } else {
                Modifier
            },
            color = extendedColors().textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
        Icon(
            painter = painterResource(R.drawable.baseline_arrow_right_alt_24),
            contentDescription = null,
            tint = if (info == null) placeholderColor else extendedColors().accent
        )
        Text(
            text = durationText,
            modifier = if (durationText.isEmpty()) {
                Modifier.width(80.dp).background(placeholderColor, RectangleShape)
            } else {
                Modifier
            },
            color = extendedColors().textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
        Icon(
            painter = painterResource(R.drawable.baseline_arrow_right_alt_24),
            contentDescription = null,
            tint = if (info == null) placeholderColor else extendedColors().accent
        )
        Text(
            text = endDate,
            modifier = if (endDate.isEmpty()) {
                Modifier.width(80.dp).background(placeholderColor, RectangleShape)
            } else {
                Modifier
            },
            color = extendedColors().textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
    }
}

// Rating prompt with submit and skip buttons, covered by an animation while it plays
@Composable
fun ActionBar(
    onEvent: (Event) -> Unit,
    showPlaceholders: Boolean,
    showAnimation: Boolean,
    modifier: Modifier = Modifier
) {
    // The chosen rating is kept here and starts at 0. If the user never touches the bar,
    // RateClicked carries 0.
    val rating = rememberIntState(0)
    Box(modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (showAnimation) 0f else 1f)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = UiText.stringRes(2131887639),
                modifier = Modifier.padding(top = 24.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displaySmall.semiBold()
            )
            var ratingModifier = Modifier.padding(top = 18.dp)
            if (showPlaceholders) {
                // While a rating is in progress, the bar shimmers and both buttons below are
                // disabled.
                ratingModifier = ratingModifier.shimmer()
            }
            RatingBar(
                modifier = ratingModifier,
                onRatingChange = remember(rating) { { value: Int -> rating.intValue = value } }
            )
            PrimaryButton(
                text = ResourceText(2131887907),
                onClick = remember(onEvent, rating) {
                    { onEvent(SelnoToEvent.RateClicked(rating.intValue)) }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                enabled = !showPlaceholders
            )
            SecondaryButton(
                text = ResourceText(2131887640),
                onClick = remember(onEvent) { { onEvent(SelnoToEvent.SkipClicked) } },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                enabled = !showPlaceholders
            )
        }
        // The overlay exists only while showAnimation is true. When the animation ends, it reports
        // AnimationFinished through onEvent.
        if (showAnimation) {
            CompletionOverlay(
                // swallows clicks so the hidden content behind the animation can't be used
                modifier = Modifier
                    .matchParentSize()
                    .noRippleClickable(onClick = remember<() -> Unit> { {} }),
                onFinished = remember(onEvent) { { onEvent(SelnoToEvent.AnimationFinished) } }
            )
        }
    }
}

// Main container for event screen content
@Composable
fun EventScreen(
    typeId: Int,
    seriesId: Int,
    isWarmUp: Boolean
) {
    val navController = LocalNavController.current
    // The entry point is looked up from the current context. appComponent is remembered, so it is
    // fetched only once while this composable stays in the composition.
    val entryPoint = rememberEntryPoint(LocalContext.current, SelnoToEntryPoint::class.java)
    val appComponent = remember { entryPoint.appComponent() }
    val actionHandler = LocalActionHandler.current
    // The factory runs only when no SelnoToViewModel exists yet for this owner. If typeId,
    // seriesId or isWarmUp change later, the existing instance is kept.
    val viewModel = viewModel<SelnoToViewModel> {
        SelnoToViewModel(appComponent, typeId, seriesId, isWarmUp)
    }
    // The constant key runs the effect once each time EventScreen enters the composition. Since
    // the view model can outlive that, onScreenShown may be called more than once on the same
    // instance.
    LaunchedEffect(true) {
        viewModel.onScreenShown()
    }
    // Each effect the view model emits is handled with the current nav controller and snackbar
    // controller.
    ObserveEffects(viewModel) { effect ->
        handleEffect(effect, navController, actionHandler)
    }
    // collectAsState subscribes to the state flow, and every new state recomposes ContentContainer
    // with it.
    ContentContainer(viewModel.state.collectAsState().value, viewModel::handleEvent)
}

// Container that manages conditional content display based on loading state
@Composable
fun ContentContainer(
    state: SelnoToState,
    onEvent: (Event) -> Unit,
    modifier: Modifier = Modifier
) {
    // The loading flag from state is passed to ScreenContainer together with the navigation-bar
    // inset padding.
    ScreenContainer(modifier.navigationBarsPadding(), false, state.isLoading, false) {
        Column(Modifier.fillMaxSize()) {
            // weight(1f) gives the card all the height left after ActionBar is measured at its own
            // size.
            ActivityCard(state.image, state.title, state.info, state.isMeditation, Modifier.weight(1f))
            // isRatingInProgress drives the placeholders and disabled buttons, and isCompleted
            // shows the completion overlay.
            ActionBar(onEvent, state.isRatingInProgress, state.isCompleted)
        }
    }
}

// Displays a list of activity information items with optional placeholders
@Composable
fun ItemList(
    items: List<SeriesInfoModel>,
    showPlaceholders: Boolean,
    modifier: Modifier
) {
    // The row has a fixed height of 102dp. The shadow is applied before the background, so it is
    // drawn around the card's rectangle.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(102.dp)
            .shadow(2.dp)
            .background(extendedColors().cardBackground, RectangleShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each item gets weight 1, so three items share the width equally after their 16dp side
        // padding.
        items.forEachIndexed { index, item ->
            var itemModifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f, fill = true)
            // height(40dp) fixes the constraint first, so the later fillMaxHeight can only fill
            // those 40dp. The placeholder is therefore a short grey block centred in the row.
            if (showPlaceholders) {
                itemModifier = itemModifier
                    .height(40.dp)
                    .shimmer()
                    .background(extendedColors().divider, RectangleShape)
            }
            Column(
                modifier = itemModifier.fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // In placeholder mode the Column stays empty, so only its grey background shows.
                if (!showPlaceholders) {
                    Icon(
                        painter = painterResource(item.icon),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 20.dp),
                        tint = extendedColors().textSecondary
                    )
                    val value = item.value.toString()
                    Text(
                        text = value,
                        modifier = Modifier.padding(top = 4.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.displaySmall.bold()
                    )
                    Text(
                        text = item.text.asString(),
                        modifier = Modifier.padding(top = 2.dp),
                        color = extendedColors().textSecondary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // Dividers go only between items: three items get two dividers, and a single item gets
            // none.
            if (index != items.lastIndex) {
                // vertical divider between items
                Box(
                    Modifier
                        .fillMaxHeight()
                        .width(1.dp)
                        .background(extendedColors().divider, RectangleShape)
                )
            }
        }
    }
}

// Reads the app's extended colors, failing when the theme doesn't provide them
@Composable
private fun extendedColors(): YogaColors {
    // the color scheme is read first, as the theme lookup does
    MaterialTheme.colorScheme
    // as? gives null when the provided value is not a YogaColors, and that case throws instead of
    // falling back to defaults.
    return LocalExtendedColors.current as? YogaColors
        ?: throw IllegalStateException(
            "No instance of " + YogaColors::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
}
