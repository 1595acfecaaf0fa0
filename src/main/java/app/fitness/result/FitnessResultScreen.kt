/*
 * Renders a fitness plan result as a card-colored row of three stat tiles split by 1 dp dividers,
 * followed after a 20 dp gap by a styled explanation paragraph. showResult pairs each PlanInfoItem
 * preset with the matching field of the PlanStatsInfoModel and hands it to statItem, which stacks
 * an icon and two single-line texts. Divider and card colors come from extendedColors, so the
 * screen must run inside a theme that provides ExtendedColors. The experience level and screen
 * width decide whether the extra sentence is added and how it is joined.
 */
package app.fitness.result

import app.gender.ExperienceLevel
import app.theme.ExtendedColors
import app.ui.modifiers.surfaceDecoration
import app.ui.strings.ResourceText
import app.ui.strings.UiText
import app.ui.text.emphasized
import app.theme.LocalExtendedColors
import app.theme.isLargeScreen as isWideScreen
import ui.complete.PlanInfoItem
import ui.complete.PlanStatsInfoModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

// ─── Core result view ──────────────────────────────────────────────────────────
//
// Stats row with three tiles separated by thin dividers, followed by the
// explanation text. Missing stats are shown as "-".

@Composable
fun showResult(
    result: PlanStatsInfoModel?,
    level: ExperienceLevel,
    wellDoneText: UiText,
    modifier: Modifier = Modifier,
) {
    // Wide screens get more horizontal padding and keep the explanation without a line break.
    val isWide = isWideScreen()
    Column(modifier = modifier) {
        /* ── Statistics row ── */
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(horizontal = if (isWide) 160.dp else 102.dp)
                    .surfaceDecoration()
                    .background(extendedColors().cardBackground, RectangleShape),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each tile has weight 1f, so the three share equally whatever width is left after the
            // 160 or 102 dp side padding. Padding comes before surfaceDecoration and background in
            // the chain, so the decoration and card color cover only the inset area. For example,
            // a null result gives "-" in all three tiles, and a first value of 12 gives "12".
            statItem(
                PlanInfoItem.withText(
                    PlanInfoItem.PRESET_FIRST,
                    UiText.fromString(result?.first?.toString() ?: "-"),
                ),
                Modifier.wrapContentHeight().weight(1f),
            )
            // fillMaxHeight only stretches to the tallest tile because the row's height is
            // IntrinsicSize.Min. Without it, the divider could take the full height the parent
            // offers.
            Box(
                Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(extendedColors().divider, RectangleShape),
            )
            statItem(
                PlanInfoItem.withText(
                    PlanInfoItem.PRESET_SECOND,
                    UiText.fromString(result?.second?.toString() ?: "-"),
                ),
                Modifier.wrapContentHeight().weight(1f),
            )
            Box(
                Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(extendedColors().divider, RectangleShape),
            )
            statItem(
                PlanInfoItem.withText(
                    PlanInfoItem.PRESET_THIRD,
                    UiText.fromString(result?.third?.toString() ?: "-"),
                ),
                Modifier.wrapContentHeight().weight(1f),
            )
        }

        Spacer(Modifier.height(20.dp))

        // The texts are resolved during composition, not inside remember, whose block runs only
        // when a key changes. Passing the resolved strings as keys lets any changed string rebuild
        // the paragraph.
        val explanationText = ResourceText(2131887774).resolve()
        val extraText = stringResource(2131887553)
        val wellDone = wellDoneText.resolve()
        // The styled text is rebuilt only when level, screen width or any of the texts changes. Any new input the
        // builder reads needs to be added to these keys too.
        val annotatedExplanation =
            remember(level, wellDoneText, isWide, wellDone, explanationText, extraText) {
                buildAnnotatedString {
                    // Only the well-done text is bold; everything appended after this block uses
                    // the Text style's normal weight.
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(wellDone)
                    }
                    append(' ')
                    append(explanationText)
                    // ADVANCED yields "wellDone explanation". Any other level also appends
                    // extraText: on a narrow screen it starts a new line, and on a wide screen it
                    // follows the explanation directly with no added space.
                    if (level != ExperienceLevel.ADVANCED) {
                        if (!isWide) {
                            append('\n')
                        }
                        append(extraText)
                    }
                }
            }

        Text(
            text = annotatedExplanation,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

// Extended colors provided by ExtendedMaterialTheme; fails when none are provided.
@Composable
private fun extendedColors(): ExtendedColors {
    MaterialTheme.colorScheme
    // The safe cast turns a missing or wrongly typed local value into null, which reaches error
    // and throws IllegalStateException. This means a theming mistake stops composition rather than
    // drawing with default colors.
    return LocalExtendedColors.current as? ExtendedColors
        ?: error(
            "No instance of " + ExtendedColors::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration",
        )
}

// ─── Stats tile ────────────────────────────────────────────────────────────────

@Composable
fun statItem(
    item: PlanInfoItem,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon has a null content description, so accessibility services skip it and read only
        // the two texts below it.
        Icon(
            painter = painterResource(item.icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Both texts are capped at one line with an ellipsis so a long string cannot grow the tile
        // and stretch the row's shared height. The description uses the large emphasized display
        // style and the value the small body style.
        Text(
            text = item.description.resolve(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.displaySmall.emphasized(),
        )
        Text(
            text = item.value.resolve(),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
