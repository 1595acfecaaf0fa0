// The calendar library's state constructors under the short names their callers use.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g9

import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.VisibleItemState
import com.kizitonwose.calendar.core.OutDateStyle
import java.io.Serializable
import java.time.DayOfWeek
import java.time.YearMonth

/** A calendar state of the given months, first day and out dates, at a saved scroll position. */
fun m_2(
    startMonth: YearMonth,
    endMonth: YearMonth,
    firstDayOfWeek: DayOfWeek,
    firstVisibleMonth: YearMonth,
    outDateStyle: OutDateStyle,
    visibleItemState: Serializable?,
): CalendarState =
    CalendarState(startMonth, endMonth, firstDayOfWeek, firstVisibleMonth, outDateStyle, visibleItemState as VisibleItemState?)

/**
 * The calendar's scroll position: the first visible item's index and its scroll offset (the
 * library's VisibleItemState, which only its own module may name as a type).
 */
fun r_2(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int): Serializable =
    VisibleItemState(firstVisibleItemIndex, firstVisibleItemScrollOffset)
