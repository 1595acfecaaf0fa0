package app.history.events

import J3.i1_2
import Rj.j_2
import Rj.m_2
import app.mvi.StateSignal
import workout.ActivityStatistics
import java.time.LocalDate

/**
 * isInitialLoading starts true while isLoading starts false, so a new state counts as the first
 * load.
 */
data class HistoryState(
    val isLoading: Boolean = false,
    val error: Boolean = false,
    val startCalendarDate: LocalDate = LocalDate.now(),
    val workoutHistoryByMonth: List<LocalDate> = emptyList(),
    val activityStatistics: ActivityStatistics? = null,
    val completedWorkouts: j_2<i1_2> = m_2(arrayOf<i1_2>()),
    val shouldShowEmptyState: Boolean = false,
    val isInitialLoading: Boolean = true
) : StateSignal {

    companion object {

        val EMPTY = HistoryState()
    }
}
