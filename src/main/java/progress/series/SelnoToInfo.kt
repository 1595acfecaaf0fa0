/*
 * Holds joined and completion dates, a duration, and exercise and calorie counts.
 */
package progress.series

import java.time.Duration
import java.time.LocalDate

data class SelnoToInfo(
    val joinedDate: LocalDate,
    val completionDate: LocalDate,
    val duration: Duration,
    val exercise: Int,
    val calories: Int,
)
