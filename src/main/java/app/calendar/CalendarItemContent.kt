/*
 * Composable lambda for calendar slots: kind 0 draws one day cell, flagged when its date is in
 * firstLabels, and any other kind draws the weekday row from that list.
 */
package app.calendar

import androidx.compose.runtime.Composable
import com.kizitonwose.calendar.core.CalendarDay
import app.ui6.DayCell
import app.ui6.WeekDaysRow
import java.time.LocalDate

class CalendarItemContent(
    private val firstLabels: List<LocalDate>,
    private val kind: Int
) : @Composable (Any, Any) -> Unit {

    @Composable
    override fun invoke(
        first: Any,
        second: Any
    ) {
        when (kind) {
            0 -> {
                // The first argument is ignored, and the second must be a CalendarDay or the cast
                // throws.
                val day = second as CalendarDay
                val isEvent = day.date in firstLabels
                DayCell(
                    day = day,
                    containsEvent = isEvent,
                    modifier = null
                )
            }
            else -> {
                WeekDaysRow(
                    monthFirstDays = firstLabels,
                    modifier = null
                )
            }
        }
    }
}
