/*
 * Screen state for choosing a day and a reminder time, exposed as a StateSignal. Today keeps its
 * own time, and every other day shares the one futureDayTime.
 */
package app.dates

import app.R
import app.mvi.StateSignal
import app.ui.strings.UiText
import java.time.LocalDate
import java.time.LocalTime

data class BrideLixPlanningState(
    val loading: Boolean,
    val todayTime: LocalTime,
    val selectedDay: Day,
    val futureDayTime: LocalTime,
    val isSetReminderEnabled: Boolean,
    val days: List<Day>,
): StateSignal {

    /**
     * When the selected day is TODAY this returns todayTime; any other offset returns
     * futureDayTime, which starts at 08:00 in INITIAL.
     */
    val activeTime: LocalTime
        get() = when (selectedDay.dayType) {
            DayOffset.TODAY -> todayTime
            else -> futureDayTime
        }

    /**
     * LocalDate.now() and LocalTime.now() are read once, when this companion object is first
     * initialized.
     */
    companion object {
        // The same "today" entry is both the selected day and the only listed day
        val INITIAL = Day(
            dayTitle = UiText.resource(R.string.today_),
            day = LocalDate.now(),
            dayType = DayOffset.TODAY
        ).let { today ->
            BrideLixPlanningState(
                loading = false,
                todayTime = LocalTime.now(),
                selectedDay = today,
                futureDayTime = LocalTime.of(8,0),
                isSetReminderEnabled = true,
                days = listOf(today),
            )
        }
    }

}
