/*
 * Builds Compose pieces for a day picker and an emoji label, plus a Canvas drawing helper.
 * WeekDaysRow shows a caption above a horizontally scrolling row of ActionChip items, one per day.
 * Selection is not stored here: the caller passes selectedDay and must update it from onDayClick
 * for the highlight to move. Chip and caption colors come from extendedColors, which throws when
 * no extended colors are provided, while EmojiLabel reads LocalBadgeColors.
 */
@file:JvmName("CalendarComposables")
package app.ui6

import android.content.Context
import android.graphics.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.onboarding9.LocalOnBoardingColors as LocalBadgeColors
import app.onboarding9.BadgeDefaults.ThemeTypographyLocal
import app.dates.Day as DayEntry
import app.theme.ExtendedColors as OnBoardingColors
import app.theme.LocalExtendedColors
import app.ui.text.adaptiveTextStyle as adaptMaterialStyle
import app.ui.text.adaptiveTextStyle as adaptThemeStyle
import app.ui.modifier.clickableNoRipple
import app.ui6.EmojiHelpers.emojiText

// Resolves the extended theme colors, failing when no ExtendedMaterialTheme provides them.
@Composable
private fun extendedColors(): OnBoardingColors =
    LocalExtendedColors.current as? OnBoardingColors
        ?: throw IllegalStateException(
            "No instance of " + OnBoardingColors::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )

@Composable
fun WeekDaysRow(
    days: List<DayEntry>,
    selectedDay: DayEntry,
    onDayClick: (DayEntry) -> Unit,
    modifier: Modifier
) {

    Column(
        modifier = modifier,
    ) {
        // The same height is used for the gaps above and below the caption, so changing it changes
        // both.
        val startPadding = 8.dp
        Spacer(
            modifier = Modifier.height(startPadding)
        )

        Text(stringResource(R.string.user_time_for_each_tab),
            modifier = Modifier.fillMaxWidth(1f),
            color = extendedColors().textSecondary,
            style = adaptMaterialStyle(MaterialTheme.typography.titleSmall),
        )

        Spacer(
            modifier = Modifier.height(startPadding)
        )

        LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // A chip is highlighted when its day equals selectedDay, so any entry equal to
            // selectedDay, including a duplicate, is drawn as selected.
            items(days) { day ->
                ActionChip(day, day == selectedDay, onDayClick, Modifier)
            }
        }

    }

}
@Composable
fun ActionChip(
    day: DayEntry,
    isSelected: Boolean,
    onClick: (DayEntry) -> Unit,
    modifier: Modifier,
) {
    // The selected chip is filled with backgroundSecondary and the others with strokeColor; this
    // value is the fill color, not a border.
    val strokeColor = if (isSelected) extendedColors().backgroundSecondary else extendedColors().strokeColor

    // Because clickableNoRipple comes before the 12dp padding, the whole 50dp-high pill, padding
    // included, responds to taps.
    Box(
        modifier = Modifier
            .height(50.dp)
            .background(strokeColor, RoundedCornerShape(16.dp))
            .clickableNoRipple { onClick(day) }
            .padding(horizontal = 12.dp)

    ) {
        Text(
            day.dayTitle.asString(),
            Modifier.align(Alignment.Center),
            color = extendedColors().textMain,
            style = adaptMaterialStyle(MaterialTheme.typography.titleSmall),
        )
    }

}
@Composable
fun EmojiLabel(
    emoji: String,
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        emojiText(
            emoji, LocalBadgeColors.current.backgroundOption,
            modifier = Modifier.padding(12.dp),
            fontSize = 24.sp
        )




        // The label stops at two lines and ends with an ellipsis, sitting 16dp after the emoji.
        Text(
            text,
            color = LocalBadgeColors.current.textMainWhite,
            style = adaptThemeStyle(ThemeTypographyLocal.current.body3),
            modifier = Modifier.padding(start = 16.dp),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }

}


/**
 * The canvas state is saved before action runs and restored after it, so transforms or clips set
 * inside action do not carry over to later drawing. If action throws, restore is skipped and the
 * saved state stays on the stack.
 */
fun Canvas.withCanvasSave(action: (Canvas) -> Unit) {
    save()
    action(this)
    restore()
}
