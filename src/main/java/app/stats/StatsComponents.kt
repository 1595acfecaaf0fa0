/*
 * Builds a statistics screen: a gradient column with an animated circular progress ring overlaid
 * by a Lottie animation, a bold label, a row of up to three icon-and-value columns, and a start
 * button pinned to the bottom. StatsCard holds the ring's animated value in local state, and
 * ProgressBar draws it on a Canvas through drawRoundedArc. Every color comes from
 * extendedColors(), which needs an ExtendedColors instance provided through LocalExtendedColors
 * above these composables. The start button forwards its click to the caller's
 * EventHandlerReference.
 */
package app.stats

import androidx.compose.animation.core.animate
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.text.bold as emphasized
import app.effects.gradientBackground
import app.button.PrimaryButton
import app.ui.components.AppScaffold
import app.ui6.AppText
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.theme.LocalExtendedColors
import app.theme.ExtendedColors
import app.util.formatDuration
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import java.time.Duration

// Reads the extended colors of the surrounding ExtendedMaterialTheme, failing loudly when none are provided
@Composable
@ReadOnlyComposable
private inline fun extendedColors(): ExtendedColors {
    MaterialTheme.colorScheme
    // The safe cast means any provided value that is not an ExtendedColors also ends in the
    // exception, not only a missing one.
    return LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

/**
 * Stacks an 18dp icon tinted in the secondary text color, the value in bold displaySmall, and the
 * resolved resource label cut to a single line, all centered horizontally.
 */
@Composable
fun IconLabel(resource: ResourceString, text: String, icon: Painter, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = extendedColors().textSecondary
        )
        Text(
            text,
            modifier = Modifier.padding(top = 4.dp),
            color = extendedColors().text,
            style = MaterialTheme.typography.displaySmall.emphasized()
        )
        AppText(
            resource.resolve(),
            color = extendedColors().textSecondary,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * The progress argument drives the ring. The time, pages and sessions values fill the stats row,
 * and showPlaceholders blanks the sessions and pages columns while time stays visible.
 */
@Composable
fun StatsCard(
    progress: Float,
    time: Duration,
    pages: Int,
    sessions: Int,
    label: UiText,
    showPlaceholders: Boolean,
    onStart: EventHandlerReference,
    modifier: Modifier = Modifier
) {
    AppScaffold(modifier) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .gradientBackground(
                    extendedColors().greenGradientStart,
                    extendedColors().greenGradientMiddle,
                    extendedColors().greenGradientEnd
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Ring progress, animated up from zero once
            val animatedProgress = remember { mutableFloatStateOf(0f) }
            // The Unit key starts this effect only when the card enters composition, so a progress
            // value passed on a later recomposition does not restart or retarget the animation.
            LaunchedEffect(Unit) {
                // animate runs its default spring from 0 to progress and writes each frame's value
                // into the state, and ProgressBar reads it, so the ring redraws every frame.
                animate(initialValue = 0f, targetValue = progress) { value, _ ->
                    animatedProgress.floatValue = value
                }
            }
            // This fixed 226dp square holds the ring and the animation on top of each other, both
            // centered, below the status bar inset plus 70dp.
            Box(
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(top = 70.dp)
                    .size(226.dp),
                contentAlignment = Alignment.Center
            ) {
                ProgressBar(
                    progress = animatedProgress.floatValue,
                    modifier = Modifier
                        .padding(2.dp)
                        .fillMaxSize(),
                    backgroundColor = extendedColors().accentSecondary,
                    progressColor = extendedColors().accentPrimary,
                    trackColor = extendedColors().text.copy(alpha = 0.03f)
                )
                // The composition is null until the raw resource loads, and both the state and the
                // view accept that, so nothing is drawn until then.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131820588))
                // The clip spec covers the full 0 to 1 range, and with the default single
                // iteration the animation plays through once.
                val animationState = animateLottieCompositionAsState(
                    composition,
                    clipSpec = LottieClipSpec.Progress(0f, 1f)
                )
                LottieAnimation(
                    composition = composition,
                    progress = { animationState.progress },
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }
            // Label
            Text(
                text = label.resolve(),
                modifier = Modifier.padding(start = 16.dp, top = 40.dp, end = 16.dp),
                color = extendedColors().text,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displayLarge.emphasized()
            )
            // Each stat column and each placeholder has weight 1, so the three slots split the
            // width evenly around the two 1dp dividers.
            Row(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .height(102.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // In placeholder mode an empty spacer of the same weight takes the column's place,
                // so the time column and both dividers keep their positions.
                if (!showPlaceholders) {
                    IconLabel(
                        UiText.resource(2131887906),
                        sessions.toString(),
                        painterResource(2131231143),
                        Modifier.weight(1f)
                    )
                } else {
                    Spacer(modifier = Modifier.weight(1f))
                }
                Box(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxHeight()
                        .width(1.dp)
                        .background(extendedColors().divider)
                )
                // Keying remember on time reformats the duration only when a different Duration
                // arrives, not on every recomposition.
                val formattedTime = remember(time) { formatDuration(time) }
                IconLabel(
                    UiText.resource(2131887905),
                    formattedTime,
                    painterResource(2131231279),
                    Modifier.weight(1f)
                )
                Box(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxHeight()
                        .width(1.dp)
                        .background(extendedColors().divider)
                )
                if (!showPlaceholders) {
                    IconLabel(
                        ResourceString(2131887904),
                        pages.toString(),
                        painterResource(2131231173),
                        Modifier.weight(1f)
                    )
                } else {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            // This weighted spacer takes all leftover height, which pushes the button to the
            // bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            PrimaryButton(
                ResourceString(2131886133),
                { onStart.handleEvent() },
                Modifier
                    .padding(bottom = 24.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * The arc's box is inset by half the stroke on each side, so the centered stroke stays inside the
 * canvas. The diameter comes from the width alone, so the canvas is expected to be square.
 * Example: width 200px, stroke 8px, halfStroke 4, diameter 192, so the arc box runs from (4,4) to
 * (196,196) and the stroke's outer edge reaches 0 and 200.
 */
fun drawRoundedArc(
    drawScope: DrawScope,
    startAngle: Float,
    sweepAngle: Float,
    color: Color,
    stroke: Stroke
) {
    val halfStroke = stroke.width / 2
    val diameter = drawScope.size.width - 2 * halfStroke
    drawScope.drawArc(
        color = color,
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        useCenter = false,
        topLeft = Offset(halfStroke, halfStroke),
        size = Size(diameter, diameter),
        style = stroke
    )
}

/**
 * Draws a filled disk in trackColor, then the progress arc, then the rest of the ring in
 * backgroundColor, so the two arcs together always close a full circle.
 */
@Composable
fun ProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    progressColor: Color,
    backgroundColor: Color,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color,
    strokeCap: StrokeCap = StrokeCap.Round
) {
    // Out-of-range input is clamped: 1.3 draws a full ring and -0.2 draws an empty one, and the
    // clamped value is also what accessibility reports.
    val coercedProgress = progress.coerceIn(0f, 1f)
    // The stroke width is turned into pixels with the current density before drawing, because
    // DrawScope works in pixels.
    val stroke = with(LocalDensity.current) {
        Stroke(width = strokeWidth.toPx(), cap = strokeCap)
    }
    Canvas(modifier = modifier.progressSemantics(coercedProgress)) {
        // In Compose angles, 0° points right and angles grow clockwise, so 270° starts the ring at
        // the top.
        val startAngle = 270f
        // Example: progress 0.25 gives a sweep of 90°, so the progress arc runs from the top to
        // the right-hand side.
        val sweepAngle = 360f * coercedProgress
        // The disk has radius minDimension / 2 and is centered by default, so it fills the ring's
        // whole area under both arcs.
        drawCircle(color = trackColor, radius = size.minDimension / 2)
        drawRoundedArc(
            drawScope = this,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            color = progressColor,
            stroke = stroke
        )
        // The remainder starts where the progress arc ends. For 0.25 it starts at 360° and sweeps
        // 270°. Because it is drawn second, its round cap covers the progress arc's end cap where
        // they meet.
        drawRoundedArc(
            drawScope = this,
            startAngle = startAngle + sweepAngle,
            sweepAngle = 360f - sweepAngle,
            color = backgroundColor,
            stroke = stroke
        )
    }
}
