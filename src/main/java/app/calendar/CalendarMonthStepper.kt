/*
 * Month-navigation click handler that computes the neighbouring month and reports it through
 * onNavigate. It then launches a coroutine in the given scope that passes that month to the state.
 * The callback runs synchronously, before the coroutine starts.
 */
package app.calendar

import app.compose3.m_2
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Kind 0 steps one month back, any other kind one month forward.
class CalendarMonthStepper(
    private val enabled: Boolean,
    private val state: m_2,
    private val onNavigate: (YearMonth) -> Unit,
    private val scope: CoroutineScope,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                if (!enabled) {
                    // Does nothing while enabled is true, and the cast needs state.e to hold an
                    // h9.b_2.
                    val previous = (state.e.value as h9.b_2).d.minusMonths(1)
                    onNavigate(previous)

                    scope.launch(block = PrefetchPreviousMonth(state, previous))
                }
            }

            else -> {
                if (!enabled) {
                    val next = (state.e.value as h9.b_2).d.plusMonths(1)
                    onNavigate(next)
                    scope.launch(block = PrefetchNextMonth(state, next))
                }
            }
        }
    }
}
