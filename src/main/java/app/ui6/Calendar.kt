package app.ui6

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.calendar.CalendarItemContent
import app.calendar.CalendarMonthStepper
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * The History tab's month calendar (app.activity2.MonthCalendarItem): a calendar (kizitonwose
 * calendar-compose) that starts at [currentMonth] and keeps the month it shows in its state. The
 * header's arrows (MonthHeader) step it by app.calendar.CalendarMonthStepper, which hands the month it
 * leads to, [onDateClick] the previous one, [onDateSelected] the next one (the item turns them into
 * HistoryEvent.GoToPreviousMonth / GoToNextMonth, which load that month's [workoutDates]), then scrolls
 * the calendar there; while [isLoading] the arrows do nothing and the days are dimmed. The week days
 * and the days of the shown month are app.calendar.CalendarItemContent's week row and day cells, each
 * day of [workoutDates] marked. A month without workouts offers [onNavigateToExercisesScreen]
 * (OnExploreClicked).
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
    val marked = Color(0xFF7B61FF)
    val scope = rememberCoroutineScope()
    // Ten years back, one year ahead; weeks start on Monday.
    val state = rememberCalendarState(
        startMonth = remember { currentMonth.minusYears(10) },
        endMonth = remember { currentMonth.plusYears(1) },
        firstVisibleMonth = currentMonth,
        firstDayOfWeek = DayOfWeek.MONDAY,
    )
    val shownMonth = state.firstVisibleMonth.yearMonth
    Column(modifier = modifier.fillMaxWidth()) {
        MonthHeader(
            shownMonth,
            shownMonth > state.startMonth,
            shownMonth < state.endMonth,
            CalendarMonthStepper(isLoading, state, onDateClick, scope, 0),
            CalendarMonthStepper(isLoading, state, onDateSelected, scope, 1),
        )
        val dayContent = remember(workoutDates) { CalendarItemContent(workoutDates, 0) }
        HorizontalCalendar(
            modifier = Modifier.alpha(if (isLoading) 0.4f else 1f),
            state = state,
            // Months change by the arrows only, so each change reaches the screen's events; with no
            // fling to snap, the library's paged snapping (built against an older Compose) stays unused.
            calendarScrollPaged = false,
            userScrollEnabled = false,
            dayContent = { day -> dayContent(this, day) },
            monthHeader = { month ->
                val weekDays = remember(month) { CalendarItemContent(month.weekDays.first().map { it.date }, 1) }
                weekDays(this, month)
            },
        )
        val hasWorkouts = workoutDates.any { YearMonth.from(it) == shownMonth }
        if (!isLoading && !hasWorkouts) {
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
