/*
 * Pairs a calendar date with its display title and its DayOffset category.
 */
package app.dates

import app.ui.strings.UiText
import java.time.LocalDate

data class Day(
    val dayTitle: UiText,
    val day: LocalDate,
    val dayType: DayOffset
)
