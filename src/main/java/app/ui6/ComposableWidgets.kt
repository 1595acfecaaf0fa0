/*
 * Draws themed rating and title widgets with Compose, and adds a difficulty-to-icon mapping and an
 * integer step-alignment helper. Each composable reads its palette from LocalContentColor and
 * throws IllegalStateException unless that value is a YogaColors, so it must run inside a theme
 * that provides one. ratingPicker builds a header whose one icon action reports a click, then a
 * StarRow that shows the rating as a line of segments.
 */
package app.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.dialog.YogaColors
import app.header.HeaderType
import app.resources.StringResourceId
import app.training.Difficulty
import app.ui4.LocalContentColor

object ComposableWidgets {
    @Composable
    fun ratingPicker(
        selectedStars: Int,
        stars: Int,
        modifier: Modifier = Modifier,
        onNewEvent: (Int) -> Unit,

    ) {
        val icon = painterResource(R.drawable.ic_settings)
        val color = LocalContentColor.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of " + YogaColors::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        // remember keyed on onNewEvent keeps one click lambda across recompositions and rebuilds
        // it only when the caller passes a new callback; a click always reports 0.
        val onClickHandler = remember(onNewEvent) { { onNewEvent(0) } }
        val iconAction = UiComponents.createIconAction(icon, color.accentPrimary, onClickHandler)

        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            // The header gets status-bar insets and an empty title, so only the icon action shows
            // in it.
            UiComponents.HeaderSection(
                HeaderType.Default,
                Modifier.statusBarsPadding(),
                title = {},
                action = iconAction
            )

            StarRow(
                rating = selectedStars,
                maxRating = stars,
                modifier = Modifier.padding(horizontal = 4.dp)
            )
        }
    }

    @Composable
    fun StarRow(
        rating: Int,
        maxRating: Int,
        modifier: Modifier
    ) {
        // weight(1f) splits the row width equally between segments, each a 4dp bar centred in an
        // 8dp row. With rating 3 and maxRating 5, indices 0 to 2 take accentPrimary and 3 to 4
        // take textCaption. A maxRating of 0 or less draws nothing, and a rating above maxRating
        // highlights every segment.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(8.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One segment is drawn per unit of maxRating; the first rating segments are highlighted.
            for (i in 0 until maxRating) {
                val color = LocalContentColor.current as? YogaColors
                    ?: throw IllegalStateException(
                        "No instance of " + YogaColors::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                val color_t = if (i < rating) {
                    color.accentPrimary
                } else {
                    color.textCaption
                }
                Box(
                    modifier = Modifier
                        .padding(horizontal = 2.dp)
                        .weight(1f, fill = true)
                        .height(4.dp)
                        .background(color = color_t, shape = RoundedCornerShape(2.dp))
                )
            }
        }
    }


    @Composable
    fun TitleBar(modifier: Modifier = Modifier) {
        val colors = LocalContentColor.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of " + YogaColors::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        // The box fills all available space with the background colour and pins the title to the
        // top centre; maxLines of Int.MAX_VALUE lets the title wrap with no line limit.
        Box(
            modifier
                .fillMaxSize()
                .background(colors.backgroundMain, RectangleShape),
            contentAlignment = Alignment.TopCenter
        ) {
            val title = rememberLocalizedString(StringResourceId(2131820595))
            StyledText(title.value, Modifier.fillMaxSize(), maxLines = Int.MAX_VALUE)
        }
    }

    /**
     * The when has no else branch and must be exhaustive, so adding a Difficulty constant will not
     * compile until it gets an icon here.
     */
    fun Difficulty.getDifficultyIcon(): Int = when (this) {
        Difficulty.EASY -> R.drawable.ic_star_filled
        Difficulty.MEDIUM -> R.drawable.ic_star_half_filled
        Difficulty.HARD -> R.drawable.ic_star_outlined
    }
}


/**
 * Returns the last value reached when stepping from this value towards [target] by [step]:
 * [target] itself if this value is not before it in the step's direction, otherwise [target]
 * moved back to the nearest value that differs from this value by a multiple of the step.
 *
 * @param target value to step towards
 * @param step step size, positive steps count up, negative steps count down.
 *
 * @throws IllegalArgumentException if `step == 0`
 */
internal fun Int.alignToStep(target: Int, step: Int): Int {
    // When counting up, a receiver at or past target returns target. Otherwise target is lowered
    // by the gap between the residues. For example, with this=3, target=10 and step=4, remainder
    // is 2 - 3 = -1, which mod 4 is 3, so the result is 7, one step above 3.
    if (step > 0) {
        if (this >= target) return target
        val remainder = (target % step).mod(step) - this.mod(step)
        return target - remainder.mod(step)
    } else if (step < 0) {
        // This mirrors the upward case using the absolute step but raises target. For example,
        // this=10, target=3 and step=-4 give remainder 2 - 3 = -1, which mod 4 is 3, so the result
        // is 6, one step below 10.
        val absStep = -step
        if (this <= target) return target
        val remainder = (this % absStep).mod(absStep) - target.mod(absStep)
        return target + remainder.mod(absStep)
    } else {
        throw IllegalArgumentException("Step is zero.")
    }
}
