/*
 * Three totals: a count of days, a java.time Duration and an integer kcal value.
 */
package app.consent.state

import java.time.Duration

data class SolteBexStatistics(
    val days: Int,
    val duration: Duration,
    val kcal: Int,
)
