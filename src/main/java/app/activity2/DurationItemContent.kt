/*
 * Renders one of two lazy-list items from a HistoryState, chosen by the variant fixed at
 * construction: a statistics row or a section header with a count badge. Both branches read
 * activityStatistics, which may be null, so each value falls back to zero or the badge is left
 * out. Theme colors come from LocalExtendedColors and must be an ExtendedColors instance, or
 * composition throws.
 */
package app.activity2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalYogaPaddings
import app.ui.theme.semiBold
import app.history.events.HistoryState
import app.theme.LocalExtendedColors
import app.ui.strings.ComposeStrings
import app.ui.strings.string
import app.theme.ExtendedColors

class DurationItemContent(private val itemData: HistoryState, private val variant: Int) : @Composable (LazyItemScope) -> Unit {
    /**
     * Variant 0 renders the statistics row; any other variant renders the section header
     * with a badge holding the exercise count when it is non-zero.
     */
    @Composable
    override fun invoke(item: LazyItemScope) {
        // Only 0 selects the statistics row; every other value, including negatives, selects the
        // header branch.
        if (this.variant == 0) {
            // A null statistics object or a null duration yields 0L, so the row still renders with
            // zeros while data is missing.
            val statsDurationValue = itemData.activityStatistics?.workoutDuration?.toMinutes() ?: 0L
            val exercisesCount = itemData.activityStatistics?.exercisesCount ?: 0
            val caloriesBurned = itemData.activityStatistics?.workoutCalories ?: 0

            // isLoading is passed through unchanged alongside the three values, and a bare
            // Modifier is supplied, so this item adds no layout of its own.
            StatsRow(
                itemData.isLoading,
                statsDurationValue,
                exercisesCount,
                caloriesBurned,
                Modifier
            )
        } else {
            // Horizontal padding comes from LocalYogaPaddings, the same source the calendar item
            // uses, while 36dp above and 12dp below set the header apart vertically.
            Row(
                modifier = Modifier.padding(
                    start = LocalYogaPaddings.current.horizontal,
                    top = 36.dp,
                    end = LocalYogaPaddings.current.horizontal,
                    bottom = 12.dp
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val title = ComposeStrings.string(2131886848)
                val titleStyle = MaterialTheme.typography.displaySmall.semiBold()
                // The safe cast followed by a throw fails fast with IllegalStateException when the
                // composition local is not an ExtendedColors instance.
                val titleColors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(text = title, color = titleColors.textPrimary, style = titleStyle)

                // The second test reads exercisesCount without a safe call, relying on
                // activityStatistics being smart-cast to non-null after the first test. For
                // example, a count of 3 shows a badge reading 3, while 0 or null shows no badge.
                if (itemData.activityStatistics?.exercisesCount != null && itemData.activityStatistics.exercisesCount != 0) {
                    val badgeColors = LocalExtendedColors.current as? ExtendedColors
                        ?: throw IllegalStateException(
                            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // The badge is a 30dp square placed 4dp after the title, with only its top-end
                    // and bottom-start corners rounded at 10dp.
                    Box(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .size(30.dp)
                            .background(
                                color = badgeColors.accent,
                                shape = RoundedCornerShape(topEnd = 10.dp, bottomStart = 10.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // Any non-zero count, negatives included, is shown as its plain decimal
                        // string.
                        val countText = itemData.activityStatistics.exercisesCount.toString()
                        val countStyle = MaterialTheme.typography.titleSmall.semiBold()
                        val countColors = LocalExtendedColors.current as? ExtendedColors
                            ?: throw IllegalStateException(
                                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        Text(text = countText, color = countColors.textSecondary, style = countStyle)
                    }
                }
            }
        }
    }
}
