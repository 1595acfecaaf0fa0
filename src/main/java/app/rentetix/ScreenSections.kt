/*
 * Composable sections for one screen: they read RenteTixState pieces and report user actions only
 * by passing RenteTixEvent values to the onEvent callback they receive. ToggleSection is the
 * screen root. It hooks the system back button, sends a load event once, and places the top bar
 * and content inside a TitleBar. The other sections draw parts of the screen: a next-workout card
 * or its empty placeholder, a centred info block, a sheet with a horizontally scrolling row of
 * cards, and a fixed-size tile. Most colours come from extendedColors(), so every section needs an
 * ExtendedColors provided above it in the composition.
 */
package app.rentetix

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.theme.ExtendedColors
import components.TitleBar
import components.iconModifier
import rentetix.RenteTixState
import rentetix.RenteTixState.NextSeriesWorkout
import rentetix.RenteTixState.SeriesBlock
import rentetix.RenteTixState.ZenlaToBlock
import design.placeholderBackground
import design.withFontStyleBold
import design.withFontStyleNormal
import images.ImageSource
import series.SeriesTag
import app.theme.LocalExtendedColors
import app.ui.strings.UiText
import uitext.resourceString
import java.time.Duration
import kotlin.math.min

/**
 * Reads the composition local and casts it with as?. A missing provider or a value of another type
 * both end in an IllegalStateException, so any section calling this fails at composition rather
 * than drawing with default colours.
 */
@Composable
private fun extendedColors(): ExtendedColors =
    LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
        )

@Composable
fun ToggleSection(
    configuration: RenteTixState,
    onEvent: (RenteTixEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Always enabled, so while this section is composed the system back press never reaches the
    // default dispatcher; it only becomes an OnBackClick event.
    BackHandler(true) { onEvent(RenteTixEvent.OnBackClick) }
    // Keyed on Unit, this runs once each time the section enters composition and not on
    // recomposition. Leaving and re-entering the composition sends OnScreenLoad again.
    LaunchedEffect(Unit) { onEvent(RenteTixEvent.OnScreenLoad) }
    // Whether the close button shows follows configuration.flag on every recomposition.
    TitleBar(
        modifier = modifier,
        showClose = configuration.flag,
        title = { RenteTixTopBar(onEvent = onEvent) },
        content = { RenteTixContent(state = configuration, onEvent = onEvent) },
    )
}

/**
 * Draws a heading and subtitle, then either a tappable workout card or a placeholder of the same
 * height.
 */
@Composable
fun DetailsSection(
    configuration: NextSeriesWorkout,
    onEvent: (RenteTixEvent) -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        Text(
            text = UiText.resourceString(2131886465),
            color = extendedColors().textPrimary,
            style = withFontStyleBold(MaterialTheme.typography.c),
        )
        Text(
            text = stringResource(2131886464),
            modifier = Modifier.padding(vertical = 8.dp),
            color = extendedColors().textSecondary,
            style = MaterialTheme.typography.j,
        )
        // Copying the property into a local gives the null check a stable value, so nextWorkout is
        // non-null inside the branch.
        val nextWorkout = configuration.nextWorkout
        if (nextWorkout != null) {
            // Padding comes before clickable, so the outer 6dp is not tappable. The event carries
            // the whole NextSeriesWorkout, not just the workout.
            TimerCard(
                imageVector = nextWorkout.image,
                icon = nextWorkout.duration,
                text = nextWorkout.title,
                modifier = Modifier.padding(vertical = 6.dp)
                    .clickable { onEvent(RenteTixEvent.OnNextWorkoutClick(configuration)) },
            )
        } else {
            // Uses the same vertical padding as the card so switching between the two keeps the
            // spacing; this placeholder has no click handler.
            EmptyStateIcon(modifier = Modifier.padding(vertical = 6.dp))
        }
    }
}

/**
 * FlowRow needs ExperimentalLayoutApi, hence the opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun IconTextSection(
    configuration: ZenlaToBlock,
    onEvent: (RenteTixEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(2131231055),
            contentDescription = null,
            modifier = Modifier.size(width = 46.dp, height = 48.dp),
            tint = extendedColors().iconTint,
        )
        // A null title becomes an empty string, yet the Text keeps its padding, so the gap above
        // the description remains.
        Text(
            text = configuration.title?.asString() ?: "",
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 12.dp),
            color = extendedColors().textPrimary,
            textAlign = TextAlign.Center,
            style = withFontStyleNormal(MaterialTheme.typography.b),
        )
        Text(
            text = configuration.description?.asAnnotatedString() ?: AnnotatedString(""),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 8.dp),
            color = extendedColors().textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.i,
        )
        // At most two items per row, centred. For example, three items emitted by
        // RepeatedSeriesSettingsRow lay out as two, then one in the middle.
        FlowRow(
            modifier = Modifier.padding(top = 12.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Center,
            maxItemsInEachRow = 2,
        ) {
            RepeatedSeriesSettingsRow(
                state = configuration,
                onEvent = onEvent,
            )
        }
        if (configuration.showDivider) {
            Divider(modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * A fixed 148 by 50 dp tile. When bool is true it shows an image picked by the dark-theme flag;
 * otherwise it shows a formatted string built from index.
 */
@Composable
fun CountOrIconRow(
    bool: Boolean,
    index: Int,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .size(width = 148.dp, height = 50.dp)
            .background(MaterialTheme.colorScheme.h(), RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (bool) {
            Image(
                painter = painterResource(if (extendedColors().isDark) 2131231430 else 2131231429),
                contentDescription = null,
                modifier = iconModifier(Modifier.padding(12.dp)),
            )
        } else {
            Text(
                text = UiText.fromResource(2131886771, index.toString()).asString(),
                color = extendedColors().textPrimary,
                style = withFontStyleBold(MaterialTheme.typography.c),
            )
        }
    }
}

@Composable
fun SelectionSheetContent(
    onEvent: (RenteTixEvent) -> Unit,
    bool: Boolean,
    items: List<SeriesBlock>,
    modifier: Modifier,
) {
    // The background is applied before the vertical padding, so the rounded surface also covers
    // the 16dp padding area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(extendedColors().sheetBackground, RoundedCornerShape(24.dp))
            .padding(vertical = 16.dp),
    ) {
        Text(
            text = UiText.resourceString(2131886298),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = extendedColors().textPrimary,
            style = withFontStyleBold(MaterialTheme.typography.c),
        )
        Text(
            text = stringResource(2131886478),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = extendedColors().textSecondary,
            style = MaterialTheme.typography.j,
        )
        // Cards take 70% of the shorter screen side, at most 360dp.
        val screenSize = min(
            LocalConfiguration.current.screenWidthDp,
            LocalConfiguration.current.screenHeightDp,
        )
        // Worked values: a 400 by 800 dp screen gives 400 * 0.7 = 280dp; 600 by 1000 gives 420,
        // capped to 360dp. The value is only recomputed when the shorter side changes.
        val cardWidth = remember(screenSize) { (screenSize * 0.7f).coerceAtMost(360.0f).dp }
        // The items, the computed width and bool are passed straight to toggleSection, which emits
        // the row's cards.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            toggleSection(
                items = items,
                minWidth = cardWidth,
                onEvent = onEvent,
                flag = bool,
            )
        }
    }
}

@Composable
fun TimerCard(
    imageVector: ImageSource,
    icon: Duration,
    text: String,
    modifier: Modifier,
    selected: Boolean = false,
    configuration: SeriesTag? = null,
    orientation: Int? = null,
) {
    // Fixed 84dp height with 8dp inner padding leaves room for the 68dp image.
    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.h(), RectangleShape)
            .fillMaxWidth()
            .height(84.dp)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Crop fills the 68dp square and trims overflow, and placeholderBackground sits behind the
        // image while it loads.
        AsyncImage(
            model = imageVector.model(),
            contentDescription = imageVector.contentDescription,
            modifier = Modifier.size(68.dp).placeholderBackground(cornerRadius = 0.dp),
            contentScale = ContentScale.Crop,
        )
        // Weight 1 with fill takes all width left between the image and the trailing icon, so that
        // icon stays at the end however long the title is.
        Column(
            modifier = Modifier.padding(start = 8.dp, end = 16.dp).weight(1.0f, true),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(2131231279),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = extendedColors().iconSecondary,
                )
                // Duration.toMinutes truncates, so 89 seconds shows as 1 and anything under a
                // minute shows as 0.
                Text(
                    text = UiText.fromResource(2131887931, icon.toMinutes().toString()).asString(),
                    modifier = Modifier.padding(start = 4.dp),
                    color = extendedColors().textPrimary,
                    style = withFontStyleBold(MaterialTheme.typography.j),
                )
            }
            // Long titles stop at two lines with an ellipsis, keeping the card at its fixed
            // height.
            Text(
                text = text,
                modifier = Modifier.padding(top = 4.dp),
                color = extendedColors().textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = withFontStyleBold(MaterialTheme.typography.i),
            )
        }
        // The icon resource is drawn rotated by 270 degrees.
        Icon(
            painter = painterResource(2131231058),
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp).size(16.dp).rotate(270.0f),
            tint = extendedColors().iconSecondary,
        )
    }
}

/**
 * Matches TimerCard's background and 84dp height, so swapping one for the other in DetailsSection
 * does not shift the layout.
 */
@Composable
fun EmptyStateIcon(modifier: Modifier) {
    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.h(), RectangleShape)
            .fillMaxWidth()
            .height(84.dp),
    ) {
        // The image resource switches with the dark-theme flag, as in CountOrIconRow.
        Image(
            painter = painterResource(if (extendedColors().isDark) 2131231428 else 2131231427),
            contentDescription = null,
            modifier = iconModifier(Modifier.padding(8.dp)),
        )
    }
}
