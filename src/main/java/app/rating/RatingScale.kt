/*
 * Draws ten numbered circles in one row and holds no state: the caller passes the rating and gets
 * each tap back, so the row changes only when the caller passes a new rating.
 */
package app.rating

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ExtendedMaterialTheme

/**
 * The NPS score row: items 1..10 (as the library's ScoreBar, maxScore 10); items up to [rating] are
 * active, 0 activates none. Tapping item n reports n.
 */
@Composable
fun RatingScale(rating: Int, onRatingChange: (Int) -> Unit, modifier: Modifier = Modifier) {
    val colors = ExtendedMaterialTheme.colors
    // SpaceBetween spreads the ten 28dp circles over the full width, with the first and last at
    // the edges.
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        for (score in 1..10) {
            // For example, rating 3 makes circles 1 to 3 active and 4 to 10 inactive; any rating
            // above 10 activates all ten.
            val active = score <= rating
            Box(
                Modifier.size(28.dp)
                    .background(if (active) colors.accentPrimary else colors.strokeColor, CircleShape)
                    .clickable { onRatingChange(score) },
                contentAlignment = Alignment.Center,
            ) {
                // The text color uses the same active test as the fill, so the number changes
                // along with its background.
                Text(score.toString(), color = if (active) colors.buttonTextPrimary else colors.textSecondary)
            }
        }
    }
}
