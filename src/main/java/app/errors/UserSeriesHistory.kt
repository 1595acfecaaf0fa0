/*
 * One finished user-series record: joined and completion dates, total duration, exercise count and
 * calories.
 */
package app.errors

import java.time.Duration
import java.time.LocalDate

data class UserSeriesHistory(
    val id: Int,
    val joinedDate: LocalDate,
    val completionDate: LocalDate,
    val duration: Duration,
    val exercise: Int,
    val calories: Int,
)
