/*
 * Coroutine body launched after a backward step, with the same steps as PrefetchNextMonth: a null
 * result from calendarState.f skips f.f.
 */
package app.calendar

import app.compose3.m_2
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope

class PrefetchPreviousMonth(
    private val calendarState: m_2,
    private val month: YearMonth
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        calendarState.f(month)?.let { eventsCount ->
            calendarState.f.f(eventsCount, 0)
        }
    }
}
