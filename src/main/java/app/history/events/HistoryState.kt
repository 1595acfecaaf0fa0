/*
 * History screen state for StateSignal; defaults describe a first load: isInitialLoading true, no
 * statistics and a workout flow that emits nothing.
 */
package app.history.events

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.mvi.StateSignal
import workout.ActivityStatistics
import workout.CompletedWorkout
import java.time.LocalDate

data class HistoryState(
    val isLoading: Boolean = false,
    val error: Boolean = false,
    val startCalendarDate: LocalDate = LocalDate.now(),
    val workoutHistoryByMonth: List<LocalDate> = emptyList(),
    val activityStatistics: ActivityStatistics? = null,
    val completedWorkouts: Flow<PagingData<CompletedWorkout>> = flowOf(),
    val shouldShowEmptyState: Boolean = false,
    val isInitialLoading: Boolean = true,
    val isPremium: Boolean = false
) : StateSignal {

    companion object {

        /**
         * startCalendarDate here is fixed to the date when the companion object is first
         * initialized.
         */
        val EMPTY = HistoryState()
    }
}
