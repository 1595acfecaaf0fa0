/*
 * Emits fourteen consecutive days into a flow collector.
 */
package app.exercise

import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

/**
 * Emits 14 consecutive dates starting from [startDate].
 */
internal suspend fun FlowCollector<LocalDate>.emitDateRange(startDate: LocalDate) {
    // Offsets run from 0 to 13, so the last date is startDate plus 13 days.
    repeat(14) { dayOffset ->
        emit(startDate.plusDays(dayOffset.toLong()))
    }
}
