/*
 * Coroutine body launched after a forward step: it passes month to calendarState.f and, on a
 * non-null result, forwards it with 0 to f.f.
 */
package app.calendar

import app.compose3.m_2
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope

class PrefetchNextMonth(
    private val calendarState: m_2,
    private val month: YearMonth
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        calendarState.f(month)?.let { eventsCount ->
            calendarState.f.f(eventsCount, 0)
        }
    }
}
