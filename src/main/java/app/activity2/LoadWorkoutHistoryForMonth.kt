/*
 * Reloads only the completed-entry dates for a chosen month, from month.firstDay() through
 * month.atEndOfMonth(), and stores them in workoutHistoryByMonth.
 */
package app.activity2

import app.history.events.HistoryEvent
import app.history.events.HistoryState
import app.history.events.ScreenEvent
import app.mvi.StateViewModel
import app.ui6.firstDay
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope

class LoadWorkoutHistoryForMonth(
    private val viewModel: ActivityStatisticsViewModel,
    private val month: YearMonth,
) : suspend (StateViewModel<HistoryState, HistoryEvent, ScreenEvent>.Transaction, CoroutineScope) -> Unit {
    override suspend fun invoke(state: StateViewModel<HistoryState, HistoryEvent, ScreenEvent>.Transaction, coroutineScope: CoroutineScope) {
        // Always passes refresh as false. This class never touches the statistics or the error
        // flag.
        val workoutHistory = viewModel.getWorkoutHistoryByMonthInteractor.fetchEntriesInRange(false, month.firstDay(), month.atEndOfMonth())

        state.modify {
            copy(workoutHistoryByMonth = workoutHistory.map { it.completedTime.toLocalDate() })
        }
    }
}
