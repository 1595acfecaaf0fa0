/*
 * Holds a placeholder onboarding screen, a minutes-and-seconds formatter for Duration, and two
 * helpers that measure how far an ellipsized text line sticks out past the layout edge. The two
 * ellipsis helpers mirror each other: one handles left-to-right lines that start left of zero, the
 * other right-to-left lines that end past the width.
 */
package app.ui6

import android.graphics.Paint
import android.text.Layout
import androidx.compose.runtime.Composable
import app.R
import app.listitem.BaseOnBoardingBuilderScreenConfig
import targetbody.TargetBodyTypeContent
import onboarding4.ScreenData
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.math.abs

@Composable
fun PlaceholderScreen(screenData: ScreenData) {
    // The screen passes a config with only a title and ignores every action.
    val config: BaseOnBoardingBuilderScreenConfig =
        BaseOnBoardingBuilderScreenConfig(titleRes = R.string.onboarding_title)
    ScreenHelpers.ScreenContent(
        currentScreen = screenData,
        config = config,
        onAction = { _ -> }
    ) {
        // The TARGET_BODY_TYPE content (onboarding3.OnboardingScreenLambda kind 4, which reads
        // TargetBodyTypeScreenConfig; no app.ui6 ScreenContent(ScreenData) is this step's).
        TargetBodyTypeContent(screenData, this)
    }
}

fun Duration.formatMinutesSeconds(): String {
    val pattern = DateTimeFormatter.ofPattern("mm:ss")
    // Adding to midnight wraps at 24 hours and drops the hour, so 90 seconds gives 01:30 and 1 h 5
    // min 3 s gives 05:03.
    return LocalTime.MIDNIGHT.plus(this).format(pattern)
}

// Extra left padding for an ellipsized left-to-right line that starts before zero.
fun getLeadingEllipsisOffset(layout: Layout, i: Int, paint: Paint): Float {
    val lineLeft: Float = layout.getLineLeft(i)
    // Lines with no ellipsis, the other direction, or a non-negative left edge need no offset.
    if (layout.getEllipsisCount(i) <= 0
        || layout.getParagraphDirection(i) != Layout.DIR_LEFT_TO_RIGHT
        || lineLeft >= 0.0f
    ) {
        return 0.0f
    }

    val leading = abs(lineLeft)
    val lineStart = layout.getLineStart(i)
    val ellipsisStart: Int = layout.getEllipsisStart(i)
    val ellipsisWidth = paint.measureText("…")
    // Traced with width 200, line left -20, ellipsis x 150 and ellipsis width 10: left is 170 and
    // up is 180. The result is 20 + 20 = 40, or 20 + 10 = 30 when the paragraph is centred.
    val left = layout.getPrimaryHorizontal(lineStart + ellipsisStart) - lineLeft

    val up = left + ellipsisWidth

    val totalWidth = layout.width.toFloat()

    val overflow = if (layout.getParagraphAlignment(i) == Layout.Alignment.ALIGN_CENTER)
        (totalWidth - up) / 2.0f
    else
        totalWidth - up

    return leading + overflow
}

// Extra right padding for an ellipsized right-to-left line that ends beyond the layout width.
fun getTrailingEllipsisOffset(layout: Layout, i: Int, paint: Paint): Float {
    if (layout.getEllipsisCount(i) <= 0 || layout.getParagraphDirection(i) != Layout.DIR_RIGHT_TO_LEFT || layout.width >= layout.getLineRight(
            i
        )
    ) {
        return 0.0f
    }

    val lineStart = layout.getLineStart(i)
    val ellipsisStart = layout.getEllipsisStart(i)
    val lineRight: Float = layout.getLineRight(i)
    val ellipsisWidth = paint.measureText("…")
    // Width of the line from the ellipsis start to the right edge, plus one ellipsis glyph.
    val right =
        lineRight - layout.getPrimaryHorizontal(lineStart + ellipsisStart) + ellipsisWidth

    val start = if (layout.getParagraphAlignment(i) == Layout.Alignment.ALIGN_CENTER)
        (layout.width.toFloat() - right) / 2.0f
    else
        layout.width.toFloat() - right

    return layout.width.toFloat() - layout.getLineRight(i) - start
}
