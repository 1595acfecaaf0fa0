/*
 * Flow collector that maps each timestamp to true unless it falls on today's local date, and
 * forwards that result downstream. A null timestamp counts as not today.
 */
package app.prefs

import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate
import java.time.LocalDateTime

class NotTodayFilter(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<LocalDateTime?> {

    override suspend fun emit(value: LocalDateTime?) {
        val notToday = value?.toLocalDate() != LocalDate.now()
        downstream.emit(notToday)
    }
}
