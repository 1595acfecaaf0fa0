package app.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

// The colour that marks a day with a workout.
private val EventDayColor = Color(0xFF7B61FF)

/**
 * One day of the History calendar (app.calendar.CalendarItemContent kind 0): a square cell with the
 * day of the month, on a filled circle when [containsEvent]. Days of the months around the shown one
 * (in and out dates) stay empty.
 */
@Composable
fun DayCell(
    day: CalendarDay,
    containsEvent: Boolean,
    modifier: Modifier?,
) {
    val monthDay = day.position == DayPosition.MonthDate
    Box(
        modifier = (modifier ?: Modifier).fillMaxWidth().aspectRatio(1f).padding(4.dp).let {
            if (monthDay && containsEvent) it.background(EventDayColor, CircleShape) else it
        },
        contentAlignment = Alignment.Center,
    ) {
        if (monthDay) {
            Text(
                text = day.date.dayOfMonth.toString(),
                style = MaterialTheme.typography.bodyMedium,
                color = if (containsEvent) Color.White else Color.Unspecified,
            )
        }
    }
}

/**
 * The week days over the History calendar (app.calendar.CalendarItemContent kind 1): the short name
 * of each of [monthFirstDays]' days of the week, in their order, each in an equal share of the row.
 */
@Composable
fun WeekDaysRow(
    monthFirstDays: List<LocalDate>,
    modifier: Modifier?,
) {
    val locale = Locale.getDefault()
    Row(modifier = (modifier ?: Modifier).fillMaxWidth().padding(top = 8.dp)) {
        monthFirstDays.forEach { date ->
            Text(
                text = date.dayOfWeek.getDisplayName(TextStyle.SHORT, locale),
                style = MaterialTheme.typography.labelSmall,
                textAlign = TextAlign.Center,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
