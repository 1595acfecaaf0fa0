/*
 * Serializable pairing of a calendar date with its DayCellType position.
 */
package app.calendar2

import java.io.Serializable
import java.time.LocalDate

data class CalendarDay(
    val date: LocalDate,
    val position: DayCellType
) : Serializable
