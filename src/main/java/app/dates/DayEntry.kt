package app.dates

/** A day offered by the first-workout planning's calendar (its title, date and offset from today). */
typealias DayEntry = Day
