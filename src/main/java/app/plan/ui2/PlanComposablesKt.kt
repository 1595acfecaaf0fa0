/*
 * Builds the plan settings screen with Jetpack Compose. PlanScreen gets a Hilt view model,
 * collects its ObmeTiaV2State and passes it to ContentContainer, which lays out ContentSection.
 * ContentSection uses the solteBex flags to decide which cards appear, and it turns each tap into
 * an ObmeTiaEvent sent back to the view model's handleEvent. The cards share one rounded card look
 * from contentModifier and read their text colors from appColors. Progress appears as a row of
 * segments, a linear track with markers, or a circular gradient indicator. View model effects go
 * to handleObmeTiaEffect with the current router and snackbar controller, and a tracker reports
 * changes when the screen leaves composition.
 */
package app.plan.ui2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.plan.ObmeTiaUpdateTracker
import app.consent.state.SolteBexSettings
import app.gender.BodyArea
import app.gender.ExperienceLevel
import app.navigation.PlanType
import app.navigation2.ImageData
import app.ui.snackbar.LocalSnackbarController
import app.ui.strings.UiText
import com.google.android.gms.internal.measurement.D3_2
import components.CollectEffects
import components.GradientProgressIndicator
import components.PremiumBadge
import components.ScreenContent
import components.TitleWithBadge
import composition.LocalRouter
import zenlato.entryPointOf
import entrypoints.PlanSettingsEntryPoint
import app.theme.LocalExtendedColors
import planning.ObmeTiaV2State
import styles.bold
import tech.torravel.fitapps_arch.mvi.Event
import app.theme.AppColors

/**
 * Two gradient end colors, shared file-wide. The experience segments use the whole list, the
 * duration ring runs from first to last, and ProgressBar fills its track with last alone.
 */
val colors = listOf(Color(0xFF9AFFD2), Color(0xFFC2FFA8))

// Reads the app colors provided through the extended theme; fails if no theme provides them.
@Composable
@ReadOnlyComposable
private inline fun appColors(): AppColors {
    MaterialTheme.colors
    // The as? cast yields null both when nothing is provided and when the provided value is of
    // another type, so either case ends in the exception.
    return LocalExtendedColors.current as? AppColors
        ?: throw IllegalStateException(
            "No instance of " + AppColors::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration"
        )
}

/**
 * Draws a small round badge: the 16dp icon plus 6dp padding on each side gives a 28dp circle. The
 * cards reuse it as a trailing marker.
 */
@Composable
fun ImageHeader(modifier: Modifier) {
    Box(
        modifier = modifier.background(MaterialTheme.colors.b(), CircleShape).padding(6.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(painter = painterResource(2131231138), contentDescription = null, modifier = Modifier.size(16.dp))
    }
}

/**
 * Card showing the current experience level as a row of filled segments, followed by the level's
 * title. Tapping anywhere on it calls onClick.
 */
@Composable
fun StepsHeader(experienceLevel: ExperienceLevel, onClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier.then(contentModifier()).clickable(onClick = onClick).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(2131887471),
                modifier = Modifier.weight(1.0f),
                color = appColors().textSecondary,
                style = MaterialTheme.typography.j
            )
            ImageHeader(modifier = Modifier.padding(start = 16.dp))
        }
        Row(modifier = Modifier.padding(vertical = 16.dp), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
            // One segment per ExperienceLevel entry, in declaration order. Segments up to and
            // including the current level get the gradient, and the rest get the track color. For
            // example, with a level of ordinal 1, the first two segments are filled.
            ExperienceLevel.entries.forEach { level ->
                val segmentBackground = if (level.ordinal <= experienceLevel.ordinal) {
                    Modifier.background(Brush.a(colors))
                } else {
                    Modifier.background(appColors().trackBackground)
                }
                Box(
                    modifier = Modifier.clip(RoundedCornerShape(5.dp)).then(segmentBackground).width(29.dp).height(27.dp)
                )
            }
        }
        Text(text = experienceLevel.title.asString(), style = MaterialTheme.typography.i.bold())
    }
}

/**
 * Row with a title and a Switch. The whole row and the switch both call onChange. The switch keeps
 * no state of its own, so it only flips once the caller passes a new isEnabled.
 */
@Composable
fun OptionSwitch(planType: PlanType, isEnabled: Boolean, onChange: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier.then(contentModifier()).clickable(onClick = onChange).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title depends on planType only while enabled. When disabled, one shared string is
        // used. Because the when is used as an expression without else, adding a PlanType entry
        // will not compile until it is mapped here.
        val title = if (isEnabled) {
            when (planType) {
                PlanType.CLASSIC -> D3_2.e(UiText, 2131887473)
                PlanType.CHAIR_YOGA_ANKE, PlanType.CHAIR_YOGA_JOHN -> D3_2.e(UiText, 2131887472)
                PlanType.WALL_PILATES -> D3_2.e(UiText, 2131887474)
                PlanType.SOFA_YOGA -> D3_2.e(UiText, 2131887475)
                PlanType.SOMATIC_YOGA_FEMALE, PlanType.SOMATIC_YOGA_MALE -> D3_2.e(UiText, 2131887476)
            }
        } else {
            D3_2.e(UiText, 2131887480)
        }
        TitleWithBadge(text = title.asString(), modifier = Modifier.weight(1.0f), badge = { PremiumBadge() })
        Switch(
            checked = isEnabled,
            onCheckedChange = { onChange() },
            modifier = Modifier.padding(start = 16.dp)
        )
    }
}

/**
 * Card describing the selected plan type, with text on the left and an image on the right.
 * IntrinsicSize.Min lets the image box take the text column's height.
 */
@Composable
fun OptionCard(planType: PlanType, onClick: () -> Unit, modifier: Modifier) {
    Row(modifier = modifier.then(contentModifier()).height(IntrinsicSize.Min).clickable(onClick = onClick)) {
        Column(modifier = Modifier.weight(1.0f).padding(16.dp)) {
            Text(
                text = stringResource(2131887484),
                color = appColors().textSecondary,
                style = MaterialTheme.typography.j
            )
            val description = when (planType) {
                PlanType.CLASSIC -> D3_2.e(UiText, 2131887478)
                PlanType.CHAIR_YOGA_ANKE, PlanType.CHAIR_YOGA_JOHN -> D3_2.e(UiText, 2131887477)
                PlanType.WALL_PILATES -> D3_2.e(UiText, 2131887481)
                PlanType.SOFA_YOGA -> D3_2.e(UiText, 2131887482)
                PlanType.SOMATIC_YOGA_FEMALE, PlanType.SOMATIC_YOGA_MALE -> D3_2.e(UiText, 2131887483)
            }
            Text(
                text = description.asString(),
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.c.bold()
            )
        }
        // The image box fills the row height, capped at 140dp, and its width is 1.4 times its
        // height. For example, a 100dp row gives a 140dp-wide image.
        Box(modifier = Modifier.fillMaxHeight().heightIn(max = 140.dp).aspectRatio(1.4f)) {
            // Each plan type maps to its own image, except the two somatic variants, which share
            // one. The plan key is passed as the content description.
            val image = when (planType) {
                PlanType.CLASSIC -> ImageData(2131231449, planType.key)
                PlanType.CHAIR_YOGA_ANKE -> ImageData(2131231447, planType.key)
                PlanType.CHAIR_YOGA_JOHN -> ImageData(2131231448, planType.key)
                PlanType.WALL_PILATES -> ImageData(2131231450, planType.key)
                PlanType.SOFA_YOGA -> ImageData(2131231451, planType.key)
                PlanType.SOMATIC_YOGA_FEMALE, PlanType.SOMATIC_YOGA_MALE -> ImageData(2131231452, planType.key)
            }
            Image(
                painter = painterResource(image.resId),
                contentDescription = image.contentDescription,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.b
            )
            ImageHeader(modifier = Modifier.align(Alignment.CenterEnd).padding(end = 16.dp))
        }
    }
}

/**
 * Draws a horizontal track split into total steps, filled up to section, with a small marker at
 * each step boundary. The size parameter is the stroke thickness. Inside the Canvas, the bare name
 * size refers to this parameter, while this.size is the canvas size.
 */
@Composable
fun ProgressBar(section: Int, total: Int, size: Dp, modifier: Modifier) {
    // Clamps the fill position into 0..total. Only the fill uses the clamped value. Marker
    // skipping below compares against the raw section.
    val current = section.coerceIn(0..total)
    val trackColor = Color(0xFFF3F3F8)
    val inset = 5.dp
    val markerSize = DpSize(3.dp, 8.dp)
    Canvas(modifier = modifier.height(8.dp).clipToBounds()) {
        val strokeWidth = size.toPx()
        val startX = inset.toPx()
        val endX = this.size.width - startX
        val centerY = this.size.height / 2f
        // When total is 0, step becomes 0, so the fill collapses to a dot at startX and every
        // marker stacks there. This avoids dividing by zero. Example: if the width between the
        // insets is 200px and total is 4, step is 50px, and section 2 fills up to startX + 100px.
        val step = if (total > 0) (endX - startX) / total else 0f
        drawLine(
            color = trackColor,
            start = Offset(startX, centerY),
            end = Offset(endX, centerY),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round
        )
        drawLine(
            color = colors.last(),
            start = Offset(startX, centerY),
            end = Offset(startX + step * current, centerY),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round
        )
        val markerWidth = markerSize.width.toPx()
        val markerHeight = markerSize.height.toPx()
        // Draws total + 1 markers, one at each step boundary, centered on the line. No marker is
        // drawn at the index equal to section, so the filled end shows as a clean round cap. With
        // total 4 and section 2, markers are drawn at 0, 1, 3 and 4.
        for (index in 0..total) {
            if (index == section) continue
            drawRect(
                color = trackColor,
                topLeft = Offset(startX + step * index - markerWidth / 2f, centerY - markerHeight / 2f),
                size = Size(markerWidth, markerHeight)
            )
        }
    }
}

/**
 * Card showing the chosen training frequency as text, a ProgressBar, and a row of day counts
 * beneath it.
 */
@Composable
fun DurationSection(frequency: SolteBexSettings.TrainingDays, onClick: () -> Unit, modifier: Modifier) {
    Column(modifier = modifier.then(contentModifier()).clickable(onClick = onClick).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1.0f)) {
                Text(
                    text = stringResource(2131887479),
                    color = appColors().textSecondary,
                    style = MaterialTheme.typography.j
                )
                Text(
                    text = frequency.title.asString(),
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.c.bold()
                )
            }
            ImageHeader(modifier = Modifier.padding(start = 26.dp))
        }
        // Using total = entry count minus one gives exactly one marker per TrainingDays entry,
        // with the frequency's ordinal as its position. Example: with 5 entries, total is 4 and
        // there are 5 markers.
        ProgressBar(
            section = frequency.ordinal,
            total = SolteBexSettings.TrainingDays.entries.size - 1,
            size = 6.dp,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
        )
        // SpaceBetween pushes the first and last labels to the edges, so the labels line up
        // roughly with the markers, which span the width less a 5dp inset.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            SolteBexSettings.TrainingDays.entries.forEach { item ->
                Text(
                    text = item.days.toString(),
                    color = appColors().textTertiary,
                    style = MaterialTheme.typography.j
                )
            }
        }
    }
}

/**
 * Stacks the plan cards. The switch appears only when solteBex is available. The plan card,
 * duration chart and extra option appear only when it is both available and enabled.
 */
@Composable
fun ContentSection(state: ObmeTiaV2State, onEvent: (Event) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.padding(vertical = 24.dp)) {
        val solteBex = state.solteBex
        if (solteBex.isAvailable) {
            OptionSwitch(
                planType = solteBex.planType,
                isEnabled = solteBex.isEnabled,
                onChange = { onEvent(ObmeTiaEvent.SolteBexSwitchClicked) },
                modifier = Modifier.fillMaxWidth()
            )
        }
        val isSolteBexOn = solteBex.isAvailable && solteBex.isEnabled
        androidx.compose.animation.AnimatedVisibility(visible = isSolteBexOn) {
            OptionCard(
                planType = state.solteBex.planType,
                onClick = { onEvent(ObmeTiaEvent.PlanTypeClicked) },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
            )
        }
        Text(
            text = stringResource(2131887469),
            modifier = Modifier.padding(top = 24.dp),
            style = MaterialTheme.typography.i
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            StepsHeader(
                experienceLevel = state.experienceLevel,
                onClick = { onEvent(ObmeTiaEvent.ExperienceLevelClicked) },
                modifier = Modifier.weight(1.0f)
            )
            // The weight animates between 0 and 1 so the duration chart grows in beside the steps
            // card and shrinks away. The chart is composed only while the weight is above 0,
            // because Compose rejects a weight of 0.
            val durationWeight by animateFloatAsState(if (solteBex.isAvailable && solteBex.isEnabled) 1.0f else 0.0f)
            if (durationWeight > 0.0f) {
                DurationChart(
                    duration = solteBex.duration,
                    onClick = { onEvent(ObmeTiaEvent.DurationClicked) },
                    modifier = Modifier.weight(durationWeight)
                )
            }
        }
        TitlesSummary(
            bodyAreas = state.bodyAreas,
            onClick = { onEvent(ObmeTiaEvent.BodyAreasClicked) },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
        )
        // The extra option also needs additional.isVisible, on top of the same
        // available-and-enabled condition.
        androidx.compose.animation.AnimatedVisibility(
            visible = solteBex.additional.isVisible && solteBex.isAvailable && solteBex.isEnabled
        ) {
            ChoiceItem(
                isChecked = state.solteBex.additional.isChecked,
                onClick = { onEvent(ObmeTiaEvent.AdditionalOptionClicked) },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
            )
        }
    }
}

/**
 * Screen entry point. It wires the view model's state, events and effects to the UI and reports
 * state.progress upward through onProgressChange.
 */
@Composable
fun PlanScreen(onProgressChange: (Float) -> Unit) {
    val viewModel: PlanScreenViewModel = hiltViewModel()
    val state = viewModel.state.collectAsState()
    val router = LocalRouter.current
    val snackbarController = LocalSnackbarController.current
    // The Unit key makes this run once each time the screen enters composition, so ScreenOpened is
    // sent once per visit rather than on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleEvent(ObmeTiaEvent.ScreenOpened)
    }
    CollectEffects(viewModel) { effect ->
        handleObmeTiaEffect(effect, router, snackbarController)
    }
    // Runs after every successful recomposition, so the caller receives the latest progress value
    // each time the state changes.
    SideEffect {
        onProgressChange(state.value.progress)
    }

    // Tracks plan settings changes while the screen is shown.
    val trackerRouter = LocalRouter.current
    val entryPoint = entryPointOf(LocalContext.current, PlanSettingsEntryPoint::class.java)
    // The remember call keeps the first tracker obtained for the whole time the screen stays in
    // composition, even though the entry point lookup above runs on every recomposition.
    val tracker: ObmeTiaUpdateTracker = remember { entryPoint.obmeTiaUpdateTracker() }
    // The tracker is only called in onDispose, so trackChanges runs when the screen leaves
    // composition. It uses the router captured at that time.
    DisposableEffect(Unit) {
        onDispose { tracker.trackChanges(trackerRouter) }
    }

    ContentContainer(state = state.value, onEvent = viewModel::handleEvent)
}

@Composable
fun ContentContainer(state: ObmeTiaV2State, onEvent: (Event) -> Unit, modifier: Modifier = Modifier) {
    ScreenContent(modifier = modifier, isScrollable = false) {
        ContentSection(state = state, onEvent = onEvent)
    }
}

/**
 * Card showing the session length as a circular gradient ring plus a short title. It sits in a
 * weighted slot whose width animates.
 */
@Composable
fun DurationChart(duration: SolteBexSettings.Duration, onClick: () -> Unit, modifier: Modifier) {
    // The inner rows use requiredWidth(130dp) and clipToBounds is applied, so while the slot's
    // width animates, the content keeps its layout and is cut off rather than reflowed.
    Column(
        modifier = modifier
            .then(contentModifier())
            .clickable(onClick = onClick)
            .clipToBounds()
            .wrapContentWidth(Alignment.Start)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.requiredWidth(130.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(2131887485),
                modifier = Modifier.weight(1.0f),
                color = appColors().textSecondary,
                style = MaterialTheme.typography.j
            )
            ImageHeader(modifier = Modifier.padding(start = 16.dp))
        }
        // Share of the longest session on a 52-minute scale (3120 seconds).
        val progress = duration.durationRange.last / 3120.0f
        // The gradient reaches its end color exactly where the arc ends, so the full color range
        // shows whatever the progress value is. A durationRange.last above 3120 gives a progress
        // above 1.
        val colorStops = arrayOf(0.0f to colors.first(), progress to colors.last())
        GradientProgressIndicator(
            progress = progress,
            colorStops = colorStops,
            modifier = Modifier.size(58.dp),
            strokeWidth = 8.dp,
            trackPadding = 0.0f,
            startAngle = -100.0f,
            indicatorOffsetX = 0.0f,
            indicatorOffsetY = 0.0f,
            shadowRadius = 0.0f,
            backgroundColor = Color.Transparent,
            trackColor = appColors().trackBackground
        )
        Text(
            text = duration.titleShort.asString(),
            modifier = Modifier.requiredWidth(130.dp),
            style = MaterialTheme.typography.i.bold()
        )
    }
}

/**
 * Row with a label, an on/off value text and a Switch. Both the row and the switch call onClick,
 * and isChecked alone decides what is shown.
 */
@Composable
fun ChoiceItem(isChecked: Boolean, onClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier.then(contentModifier()).clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1.0f)) {
            Text(
                text = stringResource(2131887600),
                color = appColors().textSecondary,
                style = MaterialTheme.typography.j
            )
            val value = if (isChecked) {
                stringResource(2131887438)
            } else {
                stringResource(2131887437)
            }
            Text(
                text = value,
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.c.bold()
            )
        }
        Switch(
            checked = isChecked,
            onCheckedChange = { onClick() },
            modifier = Modifier.padding(start = 16.dp)
        )
    }
}

/**
 * Card listing the selected body areas by their localized titles, joined with commas. An empty
 * list shows an empty second line.
 */
@Composable
fun TitlesSummary(bodyAreas: List<BodyArea>, onClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier.then(contentModifier()).clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1.0f)) {
            Text(
                text = stringResource(2131887486),
                color = appColors().textSecondary,
                style = MaterialTheme.typography.j
            )
            // Each area's title resource is resolved in composition, so the shown text follows the
            // current locale and configuration.
            val titles = bodyAreas.map { stringResource(it.titleRes) }
            Text(
                text = titles.joinToString(", "),
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.c.bold()
            )
        }
        ImageHeader(modifier = Modifier.padding(start = 26.dp))
    }
}

/**
 * Shared card styling. The clip comes before background so the fill follows the 16dp rounded
 * corners. Callers apply it before clickable, so the touch ripple is clipped to the same shape and
 * the padding inside is part of the clickable area.
 */
@Composable
fun contentModifier(): Modifier {
    return Modifier.clip(RoundedCornerShape(16.dp)).background(appColors().cardBackground)
}
