/*
 * Lays out ten circular numbered cells in a full-width row. Each cell compares its number with
 * stars to pick its colors from RatingColors, and clicking a cell reports that number to
 * onRatingChange; the caller is expected to feed the new value back as stars.
 */
package app.rating

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.effects.withFontStyleNormal
import app.ui.modifier.clickableNoRipple

/**
 * Rating bar of ten numbered cells (1-10); every cell up to [stars] is drawn with the selected colors.
 */
@Composable
fun ratingBar(
    stars: Int,
    onRatingChange: (Int) -> Unit,
    modifier: Modifier,
    colors: RatingColors = RatingColors.defaults(),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    spacing: Dp = 0.dp
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Cell numbers are fixed at 1 to 10 whatever stars holds, so stars of 0 or less selects no
        // cell and stars of 10 or more selects all of them.
        for (i in 1..10) {
            // For example, stars = 3 marks cells 1, 2 and 3 as selected and cells 4 to 10 as
            // unselected.
            val selected = i <= stars
            val bgColor = if (selected) colors.backgroundColorSelected else colors.backgroundColor
            val textColor = if (selected) colors.contentColorSelected else colors.contentColor

            // The padding comes before the size, so spacing is an uncoloured gap outside the cell,
            // and the 28dp circle is painted only on the inner area.
            val cellModifier = Modifier
                .padding(horizontal = spacing)
                .size(28.dp)
                .background(bgColor, CircleShape)

            // A click reports the cell's own number i, not i relative to stars, and the semantics
            // expose the same selected flag that chose the colors.
            Box(
                modifier = cellModifier.clickableNoRipple(onClick = {
                    onRatingChange(i)
                }).semantics { this.selected = selected },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = i.toString(),
                    color = textColor,
                    style = MaterialTheme.typography.bodyLarge.withFontStyleNormal(),
                )
            }
        }
    }
}
