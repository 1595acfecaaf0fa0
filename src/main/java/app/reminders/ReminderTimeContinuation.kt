/*
 * Sets a new time on the strategy behind a time reminder. It finds the strategy by id and passes
 * null as the first component.
 */
package app.reminders

import java.time.LocalTime
import strategy.StrategyScheduler

internal class ReminderTimeContinuation(
    private val viewModel: ReminderManagerViewModel,
    private val reminder: StrategyItem,
    private val time: LocalTime,
): suspend (StrategyItem.Time) -> Unit {
    override suspend fun invoke(
        item: StrategyItem.Time,
    ) {
        // These casts throw ClassCastException if the reminder is not a Time item or the strategy
        // found is not a StrategyScheduler.
        val timeItem = reminder as StrategyItem.Time
        (viewModel.findStrategyById(timeItem.strategyId) as StrategyScheduler)
            .setComponents(null, time)
    }
}
