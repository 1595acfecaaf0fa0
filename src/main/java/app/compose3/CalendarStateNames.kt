package app.compose3

import com.kizitonwose.calendar.compose.CalendarState

/** The calendar library's state (kizitonwose calendar-compose) under the name the calendar files use. */
typealias m_2 = CalendarState
