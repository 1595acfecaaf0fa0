/*
 * Renders the workout history UI: a headline row of three statistics, a summary card for each
 * completed workout, and a shimmering skeleton that stands in for both while loading.
 * WorkoutHistoryScreen hosts WorkoutHistoryContent inside ScreenContainer. ExerciseListSection
 * reads HistoryState flags to choose between a retry screen, the skeleton and a paged LazyColumn.
 * StatsRow lays out StatItem cells, and WorkoutSummaryCard draws one CompletedWorkout, adding an
 * animated gradient when shouldUseRunningStats is true. Each color lookup casts
 * LocalExtendedColors.current to ExtendedColors and throws IllegalStateException when that fails,
 * so these composables must run under a theme that provides one.
 */
package app.activity2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.history.events.HistoryEvent
import app.history.events.HistoryState
import app.theme.ExtendedColors
import app.theme.LocalDimensions
import app.theme.LocalExtendedColors
import app.ui.theme.bold
import app.ui.theme.regular
import app.ui.theme.semiBold
import app.ui.components.CalendarWeek
import app.history.events.OnReload
import app.ui.components.ScreenContainer
import app.ui.components.placeholderWeek
import app.ui.effects.shimmer
import app.onboarding2.CompositionFlags
import app.ui6.UiHelpers.RetryErrorScreen
import app.ui.strings.ResourceText
import app.ui.strings.UiText
import workout.CompletedWorkout
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Shows a titled row of three equal-width statistics built from StatItem. The first cell shows
 * runningDistanceKm, the second totalSessions and the third runningDistanceMeters, each converted
 * with toString(). When shouldUseRunningStats is true, all three cells show "-" and the numbers
 * are ignored. Both horizontal paddings come from LocalDimensions.screenPadding, so the row lines
 * up with the other sections that use it.
 */
@Composable
fun StatsRow(
    shouldUseRunningStats: Boolean,
    totalSessions: Long,
    runningDistanceKm: Int,
    runningDistanceMeters: Int,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so any size or padding it carries is applied
    // outside the fillMaxWidth and the 20.dp top gap added here.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = LocalDimensions.current.screenPadding,
                top = 20.dp,
                end = LocalDimensions.current.screenPadding
            )
    ) {
        // The cast-or-throw turns a missing or wrongly typed theme value into an
        // IllegalStateException at composition time, so a null never reaches the color reads. The
        // same pattern repeats before every color use in this file.
        val titleColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // UiText.resource(...).asString() turns the id into the title text. EmptyStateContent
        // shows the same id through ResourceText, so the skeleton header and the real header read
        // the same.
        Text(
            text = UiText.resource(2131886845).asString(),
            color = titleColors.textPrimary,
            style = MaterialTheme.typography.h3.semiBold()
        )
        // Each of the three cells takes weight 1f, so the width left after the two 1.dp spacers is
        // split evenly. In a 301.dp row, each cell gets (301 - 2) / 3 ≈ 99.7.dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
        ) {
            // While stats are unavailable every value is shown as "-"
            StatItem(
                iconRes = 2131231278,
                value = if (shouldUseRunningStats) "-" else runningDistanceKm.toString(),
                label = ResourceText(2131886844),
                modifier = Modifier
                    .weight(1f)
                    .background(MaterialTheme.colors.surface, RectangleShape)
            )
            // The 1.dp gap separates neighbouring cell backgrounds. The skeleton in
            // EmptyStateContent uses the same gaps, so its cells sit exactly where these do.
            Spacer(Modifier.width(1.dp))
            StatItem(
                iconRes = 2131231277,
                value = if (shouldUseRunningStats) "-" else totalSessions.toString(),
                label = ResourceText(2131886841),
                modifier = Modifier
                    .weight(1f)
                    .background(MaterialTheme.colors.surface, RectangleShape)
            )
            Spacer(Modifier.width(1.dp))
            // The value is printed as given, with no conversion from or to runningDistanceKm. The
            // caller passes the two numbers separately.
            StatItem(
                iconRes = 2131231276,
                value = if (shouldUseRunningStats) "-" else runningDistanceMeters.toString(),
                label = ResourceText(2131886840),
                modifier = Modifier
                    .weight(1f)
                    .background(MaterialTheme.colors.surface, RectangleShape)
            )
        }
    }
}

/**
 * Draws one completed workout as a rounded card. The card has an icon tile beside a title and a
 * localized date, then a divider, then a row of up to three centered figures. When
 * shouldUseRunningStats is true, the card modifier also carries animatedGradient; otherwise it has
 * only the plain surface background. Apart from the remembered random icon, the card is drawn
 * purely from its inputs and changes nothing in workout.
 */
@Composable
fun WorkoutSummaryCard(
    shouldUseRunningStats: Boolean,
    workout: CompletedWorkout,
    modifier: Modifier = Modifier
) {
    // Order matters here. The outer padding comes before fillMaxWidth and background, so it acts
    // as a margin outside the rounded surface. The 16.dp added at the Column comes later, so it
    // insets the content inside the surface. This is a var because the highlighted branch appends
    // to it.
    var cardModifier = modifier
        .padding(
            start = LocalDimensions.current.screenPadding,
            end = LocalDimensions.current.screenPadding,
            bottom = 12.dp
        )
        .fillMaxWidth()
        .background(MaterialTheme.colors.surface, RoundedCornerShape(10.dp))
    // This branch only extends cardModifier. The layout below is identical for both values of
    // shouldUseRunningStats.
    if (shouldUseRunningStats) {
        // Highlighted cards get an endlessly animated gradient border
        val endColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // startColors and endColors are read from the same LocalExtendedColors value, so
        // gradientStart and gradientEnd always come from one theme instance.
        val startColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        val borderShape = RoundedCornerShape(10.dp)
        // A 3300 ms linear tween gives a constant-speed loop. RepeatMode.Restart starts each cycle
        // again from its initial value rather than reversing direction.
        val borderAnimation = infiniteRepeatable<Float>(
            animation = tween(durationMillis = 3300, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
        // composed defers building the modifier until it is applied to an element. That gives
        // animatedGradient its own composition context on this card, so any state it remembers
        // belongs to this card rather than to the function.
        cardModifier = cardModifier.composed {
            // The 3300 passed here matches the tween's durationMillis above; changing one without
            // the other makes the two disagree. borderShape uses the same 10.dp corners as the
            // card background, and 1.dp is passed as the width.
            animatedGradient(
                startColors.gradientStart,
                endColors.gradientEnd,
                borderAnimation,
                3300,
                1.dp,
                borderShape
            )
        }
    }
    // This 16.dp padding sits inside the background and the gradient modifier, so it pads the
    // content, not the card.
    Column(modifier = cardModifier.padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            val iconBoxColors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            // A fixed 54.dp square with 8.dp corners. The title column beside it uses the same
            // 54.dp height, so the two text lines center against this tile.
            Box(
                modifier = Modifier
                    .size(54.dp)
                    .background(iconBoxColors.iconBackground, RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                val kind = workout.activityType
                // Workouts without a fixed icon get a random one
                val iconRes = when (kind) {
                    // WORKOUT_BUILDER always maps to one fixed drawable; every other kind,
                    // including null, takes the remembered random branch. remember(workout) keys
                    // on workout, so the pick survives recomposition and is redrawn only when a
                    // workout unequal to the previous one arrives. The random list also contains
                    // the builder drawable, so other kinds can show it too.
                    CompletedWorkout.ActivityKind.WORKOUT_BUILDER -> 2131231275
                    else -> remember(workout) { listOf(2131231295, 2131231168, 2131231278, 2131231275).random() }
                }
                val iconColors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                // contentDescription is null, so accessibility services treat the icon as
                // decorative, and the title text carries the meaning.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    tint = iconColors.iconTint
                )
            }
            // Arrangement.Center inside the fixed 54.dp height centers the title and date pair
            // vertically against the icon tile.
            Column(
                modifier = Modifier.height(54.dp),
                verticalArrangement = Arrangement.Center
            ) {
                // A null activityName falls back to a resource string, so the title line never
                // receives null.
                val title = workout.activityName ?: UiText.resource(2131886846).asString()
                val titleColors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                // maxLines = 1 with Ellipsis cuts long names with a trailing ellipsis instead of
                // making the card taller.
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 10.dp),
                    color = titleColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1.semiBold()
                )
                // toLocalDate() drops the time of day. ofLocalizedDate(FormatStyle.MEDIUM) then
                // formats with the default locale's medium pattern, so the date text follows the
                // device language and region.
                val date = workout.completedTime.toLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
                val dateColors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                Text(
                    text = date,
                    modifier = Modifier.padding(start = 10.dp, top = 4.dp),
                    color = dateColors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body2.regular()
                )
            }
        }
        // The divider separates the header from the figures. The skeleton card in
        // EmptyStateContent places its divider at the same 12.dp offset.
        Divider(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
        )
        // Each Text in this row takes weight 1f, so the row is split evenly among however many are
        // shown. Three figures get a third each; when the kind text and calories are both omitted,
        // the duration alone fills the full width.
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
        ) {
            val kind = workout.activityType
            // The kind text is skipped for a null kind and for WORKOUT_BUILDER, so builder
            // workouts show at most duration and calories.
            if (kind != null && kind != CompletedWorkout.ActivityKind.WORKOUT_BUILDER) {
                val kindColors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                // kind.titleRes is resolved with activityStat as its argument. A null activityStat
                // is shown as 0 rather than hiding the text.
                Text(
                    text = UiText.resource(kind.titleRes, workout.activityStat ?: 0).asString(),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 4.dp, end = 4.dp),
                    color = kindColors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2.regular()
                )
            }
            val durationColors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            // The duration text is always shown. workout.time.toMinutes() supplies the single
            // argument for its resource string.
            Text(
                text = UiText.resource(2131886771, workout.time.toMinutes()).asString(),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 4.dp, end = 4.dp),
                color = durationColors.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.regular()
            )
            val calories = workout.calories
            // Only an exact 0f hides the calories text. Any other value is shown after toInt()
            // truncation, so 0.4f shows 0 and 152.9f shows 152.
            if (calories != 0f) {
                val caloriesColors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                Text(
                    text = UiText.resource(2131886770, calories.toInt()).asString(),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 4.dp, end = 4.dp),
                    color = caloriesColors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2.regular()
                )
            }
        }
    }
}

/**
 * Entry point for the history screen. It places WorkoutHistoryContent inside ScreenContainer and
 * passes openMainScreen through unchanged. The caller's modifier goes to the container, not to the
 * content.
 */
@Composable
fun WorkoutHistoryScreen(openMainScreen: () -> Unit, modifier: Modifier = Modifier) {
    ScreenContainer(modifier, false, false, false, null) {
        WorkoutHistoryContent(openMainScreen)
    }
}

/**
 * Chooses what the history area shows from session: the retry screen when error is set, the
 * skeleton when both isLoading and isInitialLoading are true, and the paged list in every other
 * case. The checks run in that order, so an error wins even while a load is running. A reload with
 * isInitialLoading false keeps showing the list instead of the skeleton. Apart from the retry
 * event, onEvent and isComplete are only forwarded to historyItems.
 */
@Composable
fun ExerciseListSection(
    session: HistoryState,
    isComplete: Boolean,
    onEvent: (HistoryEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    if (session.error) {
        // remember(onEvent) keeps one lambda instance while onEvent stays the same, so
        // RetryErrorScreen does not receive a new callback on every recomposition. Tapping retry
        // sends OnReload through onEvent.
        val onRetry = remember(onEvent) { { onEvent(OnReload) } }
        // navigationBarsPadding comes first in the chain, so the 32.dp side margins are added
        // inside the inset area.
        RetryErrorScreen(
            modifier
                .navigationBarsPadding()
                .padding(horizontal = 32.dp)
                .fillMaxSize(),
            onRetry
        )
    } else if (session.isLoading && session.isInitialLoading) {
        EmptyStateContent()
    } else {
        // The LazyColumn fills the whole box, so Alignment.Center only affects content smaller
        // than the box.
        Box(
            modifier = modifier
                .navigationBarsPadding()
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // collectAsLazyPagingItems turns session.completedWorkouts into LazyPagingItems, which
            // request further pages as the list reads items. It is called only in this branch, so
            // collection happens only while the list is on screen.
            val workouts = session.completedWorkouts.collectAsLazyPagingItems()
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // historyItems runs in the LazyColumn's list scope and receives the whole session,
                // the paged items, onEvent and isComplete, so all list content is built there.
                historyItems(session, workouts, onEvent, isComplete)
            }
        }
    }
}

// Skeleton of the history screen shown while the first page loads
@Composable
fun EmptyStateContent(modifier: Modifier = Modifier) {
    // Mirrors the loaded layout piece by piece with shimmering placeholder boxes. It shows the
    // screen title and divider, a three-cell stats block, and a calendar card with month arrows, a
    // placeholder week and five bars. It ends with the history heading and one workout card. It
    // takes no data, so it looks the same every time, and verticalScroll lets it scroll when
    // taller than the screen.
    Column(
        modifier = modifier
            .navigationBarsPadding()
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The title text and divider are real content, not placeholders, so the header stays
        // readable while loading.
        Column(modifier = Modifier.fillMaxWidth()) {
            val headerColors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                text = UiText.resource(2131887082).asString(),
                modifier = Modifier.padding(
                    start = LocalDimensions.current.screenPadding,
                    top = 16.dp,
                    end = LocalDimensions.current.screenPadding,
                    bottom = 8.dp
                ),
                color = headerColors.textPrimary,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h1.bold()
            )
            Divider()
        }
        // Uses the same paddings, title id and typography as StatsRow, so this block occupies the
        // same place as the real stats row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalDimensions.current.screenPadding,
                    top = 20.dp,
                    end = LocalDimensions.current.screenPadding
                )
        ) {
            val statsTitleColors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                text = ResourceText(2131886845).asString(),
                color = statsTitleColors.textPrimary,
                style = MaterialTheme.typography.h3.semiBold()
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            ) {
                // Uses the same height rule as StatItem: 168.dp when
                // CompositionFlags.isFlagEnabled() returns true, 104.dp otherwise. requiredHeight
                // ignores incoming constraints, so a parent offering less space does not shrink
                // the cell. Keeping this rule matched with StatItem prevents a height jump when
                // the real row replaces the skeleton.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .requiredHeight(if (CompositionFlags.isFlagEnabled()) 168.dp else 104.dp)
                        .background(MaterialTheme.colors.surface)
                ) {
                    val firstStatColors = LocalExtendedColors.current as? ExtendedColors
                        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    // A single 40.dp bar, inset 16.dp on every side, stands in for the icon, value
                    // and label of one cell.
                    Box(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .height(40.dp)
                            .shimmer()
                            .background(firstStatColors.placeholder)
                    )
                }
                // Same 1.dp gap as StatsRow, so the three placeholder cells split the width
                // exactly like the real ones.
                Spacer(Modifier.width(1.dp))
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .requiredHeight(if (CompositionFlags.isFlagEnabled()) 168.dp else 104.dp)
                        .background(MaterialTheme.colors.surface)
                ) {
                    val secondStatColors = LocalExtendedColors.current as? ExtendedColors
                        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    Box(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .height(40.dp)
                            .shimmer()
                            .background(secondStatColors.placeholder)
                    )
                }
                Spacer(Modifier.width(1.dp))
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .requiredHeight(if (CompositionFlags.isFlagEnabled()) 168.dp else 104.dp)
                        .background(MaterialTheme.colors.surface)
                ) {
                    val thirdStatColors = LocalExtendedColors.current as? ExtendedColors
                        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    Box(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .height(40.dp)
                            .shimmer()
                            .background(thirdStatColors.placeholder)
                    )
                }
            }
        }
        // The first padding sits outside the surface background, and the second (16, 16, 16, 24
        // dp) sits inside it. The calendar placeholder therefore gets both an outer margin and an
        // inner inset, with a deeper inset at the bottom.
        Box(
            modifier = Modifier
                .padding(
                    start = LocalDimensions.current.screenPadding,
                    top = 16.dp,
                    end = LocalDimensions.current.screenPadding
                )
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The month row is 40.dp tall. A 250.dp bar stands for the month label, and a
                // weighted Spacer pushes the two arrows to the right edge.
                Row(
                    modifier = Modifier.height(40.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val monthColors = LocalExtendedColors.current as? ExtendedColors
                        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    Box(
                        modifier = Modifier
                            .width(250.dp)
                            .height(22.dp)
                            .shimmer()
                            .background(monthColors.placeholder)
                    )
                    Spacer(Modifier.weight(1f))
                    val previousColors = LocalExtendedColors.current as? ExtendedColors
                        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    // Both arrows use the same drawable; rotating this one by 180f points it the
                    // other way. Neither arrow has a click handler, so both are display only.
                    Icon(
                        painter = painterResource(2131231103),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .rotate(180f),
                        tint = previousColors.textTertiary
                    )
                    val nextColors = LocalExtendedColors.current as? ExtendedColors
                        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    // The 12.dp start padding separates the second arrow from the first.
                    Icon(
                        painter = painterResource(2131231103),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .size(24.dp),
                        tint = nextColors.textTertiary
                    )
                }
                // remember with no key builds the placeholder week once each time
                // EmptyStateContent enters the composition and reuses it on every recomposition.
                val days = remember { placeholderWeek() }
                Column(modifier = Modifier.padding(top = 28.dp)) {
                    // CalendarWeek receives the placeholder days and null as its second argument.
                    CalendarWeek(days, null)
                    val firstRowColors = LocalExtendedColors.current as? ExtendedColors
                        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    // This is the first of five identical 32.dp bars, each with 12.dp top padding.
                    // Each bar takes 44.dp, so together they add 5 × 44 = 220.dp below the week.
                    Box(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth()
                            .height(32.dp)
                            .shimmer()
                            .background(firstRowColors.placeholder)
                    )
                    val secondRowColors = LocalExtendedColors.current as? ExtendedColors
                        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    Box(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth()
                            .height(32.dp)
                            .shimmer()
                            .background(secondRowColors.placeholder)
                    )
                    val thirdRowColors = LocalExtendedColors.current as? ExtendedColors
                        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    Box(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth()
                            .height(32.dp)
                            .shimmer()
                            .background(thirdRowColors.placeholder)
                    )
                    val fourthRowColors = LocalExtendedColors.current as? ExtendedColors
                        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    Box(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth()
                            .height(32.dp)
                            .shimmer()
                            .background(fourthRowColors.placeholder)
                    )
                    val fifthRowColors = LocalExtendedColors.current as? ExtendedColors
                        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    Box(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth()
                            .height(32.dp)
                            .shimmer()
                            .background(fifthRowColors.placeholder)
                    )
                }
            }
        }
        val historyTitleColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // stringResource resolves this heading directly inside composition. The 36.dp top and
        // 12.dp bottom paddings set its gap to the calendar card above and the placeholder card
        // below.
        Text(
            text = stringResource(2131886848),
            modifier = Modifier.padding(
                start = LocalDimensions.current.screenPadding,
                top = 36.dp,
                end = LocalDimensions.current.screenPadding,
                bottom = 12.dp
            ),
            color = historyTitleColors.textPrimary,
            style = MaterialTheme.typography.h3.semiBold()
        )
        // Has the same outer padding, 10.dp rounded surface and 16.dp inset as WorkoutSummaryCard,
        // so the first real card lands where this one sits, though without an animated gradient.
        Column(
            modifier = Modifier
                .padding(
                    start = LocalDimensions.current.screenPadding,
                    end = LocalDimensions.current.screenPadding,
                    bottom = 12.dp
                )
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface, RoundedCornerShape(10.dp))
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val cardIconColors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                // A 54.dp tile with 8.dp corners, matching the icon tile in WorkoutSummaryCard.
                // The bar beside it fills the remaining width at the same 54.dp height, covering
                // both title and date.
                Box(
                    modifier = Modifier
                        .size(54.dp)
                        .shimmer()
                        .background(cardIconColors.placeholder, RoundedCornerShape(8.dp))
                )
                val cardTitleColors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                Box(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .height(54.dp)
                        .fillMaxWidth()
                        .shimmer()
                        .background(cardTitleColors.placeholder)
                )
            }
            // Placed at the same 12.dp offset as the divider in the real card.
            Divider(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
            )
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
            ) {
                val cardDetailsColors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                // One full-width 20.dp bar stands in for the whole figures row, however many
                // figures the real card would show.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp)
                        .shimmer()
                        .background(cardDetailsColors.placeholder)
                )
            }
        }
    }
}

/**
 * Draws one statistic cell: a small icon, the value in bold h3 and the label in caption style,
 * stacked and centered on both axes. modifier has no default, so every caller must pass one;
 * StatsRow uses it for weight and background. Its height comes from the same CompositionFlags
 * check used by the placeholder cells in EmptyStateContent.
 */
@Composable
fun StatItem(iconRes: Int, value: String, label: ResourceText, modifier: Modifier) {
    // requiredHeight is appended after the caller's modifier, so it overrides a tighter height
    // from the parent. Arrangement.Center places any spare height evenly above and below the 18.dp
    // icon and the two text lines with their 4.dp gaps.
    Column(
        modifier = modifier.requiredHeight(if (CompositionFlags.isFlagEnabled()) 168.dp else 104.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val iconColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // contentDescription is null, so screen readers skip the icon, and the value and label
        // texts carry the meaning.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = iconColors.textTertiary
        )
        val valueColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            text = value,
            modifier = Modifier.padding(top = 4.dp),
            color = valueColors.textPrimary,
            style = MaterialTheme.typography.h3.bold()
        )
        // label.asString() resolves the ResourceText during composition, while value arrives as a
        // ready String from the caller.
        val labelText = label.asString()
        val labelColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            text = labelText,
            modifier = Modifier.padding(top = 4.dp),
            color = labelColors.textTertiary,
            style = MaterialTheme.typography.caption.regular()
        )
    }
}
