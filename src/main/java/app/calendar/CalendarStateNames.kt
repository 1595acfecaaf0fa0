// The calendar library's members under the short names the calendar files read them by.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calendar

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.data.getMonthIndex
import java.time.YearMonth

/** The first visible month, read as state. */
val CalendarState.e: State<CalendarMonth>
    get() = derivedStateOf { firstVisibleMonth }

/** The calendar's list state, which scrolls it. */
val CalendarState.f: LazyListState
    get() = listState

/**
 * The list index of [month], or null when it lies outside the calendar's months (as the library's
 * scrollToMonth does).
 */
fun CalendarState.f(month: YearMonth): Int? {
    if (month !in startMonth..endMonth) {
        Log.d("CalendarState", "Attempting to scroll out of range: $month")
        return null
    }
    return getMonthIndex(startMonth, month)
}

/** Scrolls the list to [index], [offset] pixels into the item. */
suspend fun LazyListState.f(index: Int, offset: Int) = scrollToItem(index, offset)

/** The month's year and month. */
val CalendarMonth.d: YearMonth
    get() = yearMonth
