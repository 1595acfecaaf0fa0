/*
 * Builds the onboarding result screen for a weight plan. OccasionResultContent stacks optional
 * headings, the weight-and-date header from showLoseHeader and the ResultsChart. ResultsChart
 * turns start weight, goal weight and target date into an OccasionResultWeight of month labels and
 * weight strings, picks a tip layout from ItemPoint by result type and point count, and plays a
 * Lottie chart. The chart's progress drives the staggered fade-in of labels in showMonthList and a
 * one-time onAnimationFinished call once playback reaches its end.
 */
package app.occasion

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.bubble.ArrowPosition
import app.bubble.BubbleStyle
import app.bubble.SpeechBubble
import onboarding4.EventType
import app.occasion.OccasionResultWeight.ResultType
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.ui.theme.bold
import units2.MeasurementSystem
import app.util.formatMonthAbbrev
import app.util.unitNameRes
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first

@Composable
fun OccasionResultContent(
    units: MeasurementSystem,
    eventType: EventType?,
    startW: Double,
    goalW: Double,
    date: LocalDate?,
    onAnimationFinished: () -> Any?,
    modifier: Modifier
) {
    // True when the goal equals the start weight. In that case the first heading and the weight
    // header are skipped, and the event heading below gets the larger 24dp top padding instead of
    // 2dp.
    val isCultist = goalW == startW

    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (!isCultist) {
            Text(
                text = stringResource(2131887279),
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 24.dp),
                color = LocalOnBoardingColors.current.textMainWhite,
                style = LocalOnBoardingTypography.current.h3,
                textAlign = TextAlign.Center
            )
            showLoseHeader(
                startW = startW,
                units = units,
                date = date,
                modifier = Modifier.padding(16.dp).width(IntrinsicSize.Max),
            )
        }
        // A null eventType still passes this check and falls back to a default string resource.
        // Only EventType.NO hides the event heading.
        if (eventType != EventType.NO) {
            val eventRes = eventType?.eventRes ?: 2131887274
            val eventResString = stringResource(eventRes)
            val headerRes =
                Modifier.padding(horizontal = 16.dp).padding(top = if (isCultist) 24.dp else 2.dp)
            val text = stringResource(2131887280, eventResString)
            Text(
                text = text,
                modifier = headerRes,
                color = LocalOnBoardingColors.current.textMainWhite,
                style = LocalOnBoardingTypography.current.h3,
                textAlign = TextAlign.Center
            )
        }
        Spacer(Modifier.height(8.dp))
        ResultsChart(
            units = units, date = date, startW = startW,
            goalW = goalW, onAnimationFinished = onAnimationFinished,
            modifier = Modifier.padding(top = 20.dp).padding(horizontal = 24.dp).size(312.dp, 216.dp),
        )
    }
}

/**
 * Weight with its unit, followed by the target date when there is one, underlined.
 */
@Composable
fun showLoseHeader(
    startW: Double,
    units: MeasurementSystem,
    date: LocalDate?,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The weight is rounded to a whole number before the unit name is appended, so 72.6
        // becomes 73 followed by the unit.
        var stWeight =
            startW.roundToInt().toString() + " " + stringResource(units.unitNameRes())
        if (date != null) {
            // Keyed on date, so the formatting is redone only when the date changes. The pattern
            // gives an abbreviated month, the day and a four-digit year.
            val formattedDate = remember(date) {
                date.format(DateTimeFormatter.ofPattern("MMM d, yyyy"))
            }
            // With a date, the plain weight text is replaced by a formatted string resource that
            // takes the weight and the formatted date as arguments.
            stWeight = stringResource(2131887282, stWeight, formattedDate)
        }
        Text(
            text = stWeight,
            modifier = Modifier.fillMaxWidth(),
            style = LocalOnBoardingTypography.current.h1.bold(),
        )
        val bgColor = LocalOnBoardingColors.current.accentPrimary
        // A 1dp accent line under the text. The caller gives the column an IntrinsicSize.Max
        // width, so both fillMaxWidth children take the text's width and the line matches it.
        Box(Modifier.fillMaxWidth().background(bgColor).height(1.dp))
    }
}

/**
 * Lottie chart of the weight plan with the month labels and weight tips shown over it.
 */
@Composable
fun ResultsChart(
    units: MeasurementSystem,
    date: LocalDate?,
    startW: Double,
    goalW: Double,
    onAnimationFinished: () -> Any?,
    modifier: Modifier,
) {
    val context = LocalContext.current

    // Recomputed only when start, goal, date or units change. It builds the labels for both axes
    // of the chart.
    val dataDetails = remember(startW, goalW, date, units) {

        // startW above goalW selects Gain and startW below goalW selects Lose. Equal weights
        // select Maintain.
        val resultType = when {
            startW > goalW -> ResultType.Gain
            startW == goalW -> ResultType.Maintain
            else -> ResultType.Lose
        }

        // Both ends are snapped to the first of a month, and the end is moved one month past the
        // target. A date three months ahead gives 4, and no date gives 1.
        val start = LocalDate.now().withDayOfMonth(1)
        val end = (date ?: LocalDate.now()).plusMonths(1).withDayOfMonth(1)
        var monthsInterval = Period.between(start, end).toTotalMonths().toInt()

        // Besides building the month labels, this block can change monthsInterval, so the weight
        // list below sees the updated count.
        val timestamp = buildList {
            // One month or less gives two labels, this month and next. The count is raised by one
            // so the chart has two points (1 becomes 2).
            if (monthsInterval <= 1) {
                add(formatMonthAbbrev(LocalDate.now()))
                val nextMonth = LocalDate.now().plusMonths(1)
                add(formatMonthAbbrev(nextMonth))
                monthsInterval++
            } else if (monthsInterval in 2..5) {
                for (i in 0 until monthsInterval) {
                    val date = LocalDate.now().plusMonths(i.toLong())
                    add(formatMonthAbbrev(date))
                }
            } else {
                // Six or more months get the first four months plus the last month of the span,
                // five labels in all. For 8, the offsets are 0, 1, 2, 3 and 7.
                for (monthsIterator in 0 until 4) {
                    val date = LocalDate.now().plusMonths(monthsIterator.toLong())
                    add(formatMonthAbbrev(date))
                }
                val date = LocalDate.now().plusMonths((monthsInterval - 1).toLong())
                add(formatMonthAbbrev(date))
            }
        }

        val difGoal = (startW - goalW)
        val middleGoalList = buildList {
            if (monthsInterval > 1) {
                for (monthsInterval2 in 0 until monthsInterval) {
                    // Linear steps run from goalW at index 0 to startW at the last index. With
                    // startW 80, goalW 70 and 4 points, this gives 70, 73, 77 and 80.
                    add((monthsInterval2 * difGoal / (monthsInterval - 1) + goalW).roundToInt())
                }

                // From five points on, the list is cut to four steps plus startW, so it has five
                // entries like the labels. For exactly 5 points, this only replaces the last entry
                // with the same value.
                if (monthsInterval >= 5) {
                    // keep the first four points by position, the final weight is appended below
                    subList(4, size).clear()
                    add(startW.roundToInt())
                }

            } else if (goalW == startW) {
                add(goalW.roundToInt())
            } else {
                add(goalW.roundToInt())
                add(startW.roundToInt())
            }
        }

        // The unit name is read through the context because this runs inside remember, where the
        // composable stringResource cannot be called.
        val yAxis = middleGoalList.map { it.toString() + " " + context.getString(units.unitNameRes()) }

        // points carries the final, possibly incremented count, which selects the tip set below.
        OccasionResultWeight(
            type = resultType,
            points = monthsInterval,
            months = timestamp,
            weights = yAxis
        )
    }
    // The tip list chosen here must not be longer than months or weights, because showMonthList
    // indexes both by tip position.
    val tips = remember(dataDetails) {
        // Gain and Lose pick a tip set by point count, with 2 or fewer sharing one set and 5 or
        // more sharing another. Maintain always uses its single set.
        when (dataDetails.type) {
            ResultType.Gain -> when {
                dataDetails.points <= 2 -> ItemPoint.gain2Tips
                dataDetails.points == 3 -> ItemPoint.gain3Tips
                dataDetails.points == 4 -> ItemPoint.gain4Tips
                else -> ItemPoint.gain5Tips
            }

            ResultType.Maintain -> ItemPoint.maintain

            ResultType.Lose -> when {
                dataDetails.points <= 2 -> ItemPoint.lose2Tips
                dataDetails.points == 3 -> ItemPoint.lose3Tips
                dataDetails.points == 4 -> ItemPoint.lose4Tips
                else -> ItemPoint.lose5Tips
            }
        }
    }
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {

        // The Lottie file comes from the result type, so the chart differs for Gain, Maintain and
        // Lose.
        val animation = rememberLottieComposition(LottieCompositionSpec.RawRes(dataDetails.type.lottieRes))
        val progress = animateLottieCompositionAsState(animation.value)
        val currentOnAnimationFinished by rememberUpdatedState(onAnimationFinished)

        // Keyed on Unit, so this waits only once for progress to reach its end. It then calls the
        // latest onAnimationFinished held by rememberUpdatedState, even if the caller has passed a
        // new lambda since.
        LaunchedEffect(Unit) {
            snapshotFlow { progress.isAtEnd }.first { it }
            currentOnAnimationFinished()
        }
        // Progress is read through a lambda, so the animation redraws without recomposing this
        // box. ContentScale.None draws the composition at its own size.
        LottieAnimation(
            composition = animation.value,
            progress = { progress.progress },
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.None,
        )

        // Passes progress as a lambda so each label can read it inside derivedStateOf.
        showMonthList(
            tips = tips,
            monthLimit = { progress.progress },
            dataDetails = dataDetails,
        )
    }
}

@Composable
fun BoxScope.showMonthList(
    tips: List<ItemPoint>,
    monthLimit: () -> Float,
    dataDetails: OccasionResultWeight,
) {
    tips.forEachIndexed { i, itemPointer ->
        // each point appears once the chart animation has progressed far enough
        val visible by remember { derivedStateOf { monthLimit() >= i * 0.2f } }
        val tipAlignment = itemPointer.tipAlignment
        // Tips without a tipAlignment show only their month label, with no weight bubble.
        if (tipAlignment != null) {
            AnimatedVisibility(
                visible = visible,
                modifier = Modifier.align(tipAlignment),
                enter = fadeIn(tween(durationMillis = 1500, delayMillis = 500)),
            ) {
                showSectionHeader(
                    sectionHeader = dataDetails.weights[i],
                    addSpace = true
                )
            }
        }
        // The month label is shown for every tip. It is placed by monthAlignment and fades in over
        // 1500ms after a 500ms delay, like the bubble.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(itemPointer.monthAlignment),
            enter = fadeIn(tween(durationMillis = 1500, delayMillis = 500)),
        ) {
            Text(text = dataDetails.months[i])
        }
    }
}

/**
 * Text in a speech bubble, optionally followed by a small dot below it.
 */
@Composable
fun showSectionHeader(
    sectionHeader: String,
    modifier: Modifier = Modifier,
    addSpace: Boolean = true
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Arguments are passed to SpeechBubble by position, giving an accent-coloured bubble with
        // its arrow at the bottom.
        SpeechBubble(
            sectionHeader,
            null,
            BubbleStyle(5.dp, 16.dp, ArrowPosition.Bottom, arrowBias = 0.2f),
            4.dp,
            LocalOnBoardingColors.current.accentPrimary,
            LocalOnBoardingTypography.current.body2.bold(),
            LocalOnBoardingColors.current.textMainWhite,
            PaddingValues(4.dp),
        )
        // The 4dp rounded dot sits 12dp below the bubble. When addSpace is false, only the bubble
        // is shown.
        if (addSpace) {
            Box(
                Modifier.padding(top = 12.dp)
                    .background(LocalOnBoardingColors.current.accentPrimary, RoundedCornerShape(4.dp))
                    .size(4.dp)
            )
        }
    }
}
