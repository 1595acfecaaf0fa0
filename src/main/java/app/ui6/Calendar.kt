package app.ui6

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.calendar.CalendarItemContent
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * The History tab's month calendar (app.activity2.MonthCalendarItem): starts at [currentMonth] and
 * keeps the month it shows itself; its arrows step it and hand the month they lead to, [onDateClick]
 * the previous one, [onDateSelected] the next one (the item turns them into
 * HistoryEvent.GoToPreviousMonth / GoToNextMonth, which load that month's [workoutDates]: the state
 * keeps its start date). The week days and the days of the shown month follow
 * (app.calendar.CalendarItemContent's week row and day cells), each day of [workoutDates] marked.
 * A month without workouts offers [onNavigateToExercisesScreen] (OnExploreClicked). While [isLoading] the days are dimmed.
 */
@Composable
fun Calendar(
    currentMonth: YearMonth,
    onDateSelected: (YearMonth) -> Unit,
    onDateClick: (YearMonth) -> Unit,
    workoutDates: List<LocalDate>,
    isLoading: Boolean,
    onNavigateToExercisesScreen: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val locale = Locale.getDefault()
    val marked = Color(0xFF7B61FF)
    var shownMonth by rememberSaveable(currentMonth) { mutableStateOf(currentMonth) }
    Column(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "‹",
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.clickable { shownMonth = shownMonth.minusMonths(1); onDateClick(shownMonth) }.padding(8.dp),
            )
            Text(
                text = shownMonth.month.getDisplayName(TextStyle.FULL_STANDALONE, locale) + " " + shownMonth.year,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
                modifier = Modifier.weight(1f),
            )
            Text(
                text = "›",
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.clickable { shownMonth = shownMonth.plusMonths(1); onDateSelected(shownMonth) }.padding(8.dp),
            )
        }
        // Weeks start on Monday: the grid starts on the Monday on or before the month's first day.
        val gridStart = shownMonth.atDay(1).minusDays((shownMonth.atDay(1).dayOfWeek.value - 1).toLong())
        val weekDays = remember(gridStart) { CalendarItemContent((0L until 7L).map { gridStart.plusDays(it) }, 1) }
        weekDays(Unit, shownMonth)
        val leading = shownMonth.atDay(1).dayOfWeek.value - 1
        val days = shownMonth.lengthOfMonth()
        val workoutDays = workoutDates.filter { YearMonth.from(it) == shownMonth }.map { it.dayOfMonth }.toSet()
        val dayContent = remember(workoutDates) { CalendarItemContent(workoutDates, 0) }
        Column(modifier = Modifier.alpha(if (isLoading) 0.4f else 1f)) {
            for (week in 0 until (leading + days + 6) / 7) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    for (column in 0 until 7) {
                        val date = gridStart.plusDays((week * 7 + column).toLong())
                        val position = when {
                            date.isBefore(shownMonth.atDay(1)) -> DayPosition.InDate
                            date.isAfter(shownMonth.atEndOfMonth()) -> DayPosition.OutDate
                            else -> DayPosition.MonthDate
                        }
                        Box(modifier = Modifier.weight(1f)) {
                            dayContent(this, CalendarDay(date, position))
                        }
                    }
                }
            }
        }
        if (!isLoading && workoutDays.isEmpty()) {
            Text(
                text = stringResource(R.string.history_calendar_explore),
                style = MaterialTheme.typography.labelLarge,
                color = marked,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().clickable(onClick = onNavigateToExercisesScreen).padding(12.dp),
            )
        }
    }
}
