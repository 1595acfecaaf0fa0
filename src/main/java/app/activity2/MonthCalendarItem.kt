/*
 * Builds the month Calendar from a HistoryState and turns its callbacks into HistoryEvent values
 * passed to onDateSelected. The month shown is the YearMonth of startCalendarDate, and the loading
 * flag and workoutHistoryByMonth are passed straight through.
 */
package app.activity2

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalYogaPaddings
import app.history.events.HistoryEvent
import app.history.events.HistoryState
import app.history.events.OnExploreClicked
import app.ui6.Calendar
import java.time.LocalDate
import java.time.YearMonth

/**
 * Lazy list item showing the month calendar for the month of the state's start date.
 */
class MonthCalendarItem(
    private val monthData: HistoryState,
    private val onDateSelected: (HistoryEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        // The calendar's height is capped at 500dp
        val modifier = Modifier
            .padding(
                start = LocalYogaPaddings.current.horizontal,
                top = 16.dp,
                end = LocalYogaPaddings.current.horizontal
            )
            .heightIn(max = 500.dp)
        val monthDate = monthData.startCalendarDate
        // The day of the month is dropped, so every date within one month maps to the same
        // YearMonth.
        val yearMonth = YearMonth.of(monthDate.year, monthDate.month)
        // Each lambda is remembered with onDateSelected as its key, so Calendar gets the same
        // instance on each recomposition until that callback changes. This one fills Calendar's
        // onDateSelected slot and sends GoToNextMonth with the month it receives.
        val dispatchCallback = remember(onDateSelected) {
            // (app.rentetix.EventForwarder kind 11)
            { month: YearMonth -> onDateSelected(HistoryEvent.GoToNextMonth(month)) }
        }
        // This one fills onDateClick and sends GoToPreviousMonth with the month it receives.
        val forwardWorkoutAction = remember(onDateSelected) {
            // (app.rentetix.EventForwarder kind 12)
            { month: YearMonth -> onDateSelected(HistoryEvent.GoToPreviousMonth(month)) }
        }
        // This one takes no argument and sends the OnExploreClicked object through
        // onNavigateToExercisesScreen.
        val forwardTextDateEvent = remember(onDateSelected) {
            // (app.ui5.EventDispatcher kind 27)
            { onDateSelected(OnExploreClicked) }
        }
        Calendar(
            currentMonth = yearMonth,
            onDateSelected = dispatchCallback,
            onDateClick = forwardWorkoutAction,
            workoutDates = monthData.workoutHistoryByMonth,
            isLoading = monthData.isLoading,
            onNavigateToExercisesScreen = forwardTextDateEvent,
            modifier = modifier
        )
    }
}
