package h9

import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.OutDateStyle

/** A month of the calendar library (kizitonwose calendar-compose). */
typealias b_2 = CalendarMonth

/** Where the calendar puts the days after a month's end. */
typealias e_2 = OutDateStyle
