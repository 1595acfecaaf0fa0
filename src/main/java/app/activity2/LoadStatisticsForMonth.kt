/*
 * Performs the full load for the current calendar month inside a view model transaction. It reads
 * the first user profile emission, the activity summary and the month's completed entries, passing
 * refresh through to both loaders. It then invalidates the paging source unless the state is
 * flagged as failed and reports one screen-load analytics event. Finally, it writes the summary,
 * the entry dates, the premium flag and isLoading = false in a single modify.
 */
package app.activity2

import app.history.events.HistoryEvent
import app.history.events.HistoryState
import app.history.events.ScreenEvent
import app.mvi.StateViewModel
import app.ui6.firstDay
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class LoadStatisticsForMonth(
    private val viewModel: ActivityStatisticsViewModel,
    private val refresh: Boolean
) : suspend (StateViewModel<HistoryState, HistoryEvent, ScreenEvent>.Transaction, CoroutineScope) -> Unit {
    override suspend fun invoke(state: StateViewModel<HistoryState, HistoryEvent, ScreenEvent>.Transaction, coroutineScope: CoroutineScope) {
        // This is always the month containing today, whichever month the screen is showing.
        val month = YearMonth.from(LocalDate.now())
        val user = viewModel.getUserInteractor.getUserProfile().first()
        val getActivityStatisticsFlow = viewModel.getActivityStatisticsInteractor.fetchSummary(refresh)
        val getWorkoutHistoryByMonthFlow = viewModel.getWorkoutHistoryByMonthInteractor.fetchEntriesInRange(
            refresh,
            month.firstDay(),
            month.atEndOfMonth()
        )
        val workoutHistory = getWorkoutHistoryByMonthFlow
        // Skipped while state.error is true; OnInit and OnReload clear that flag before launching
        // this class.
        if (!state.currentState().error) viewModel.completedWorkoutSource?.invalidate()
        val analytics = viewModel.analyticsManager
        val sessions: Int = getActivityStatisticsFlow.exercisesCount
        val workoutMinutes: Long = getActivityStatisticsFlow.workoutDuration.toMinutes()
        val workoutCalories: Int = getActivityStatisticsFlow.workoutCalories
        // Counts calendar days rather than entries: three workouts spread over two days give 2.
        val totalWorkoutDays = workoutHistory.map {
            it.completedTime.toLocalDate()
        }.distinct().size
        analytics.trackEvent(
            "activity_tab__screen__load",
            mapOf(
                "sessions" to sessions,
                "minutes" to workoutMinutes,
                "burnt_kcal" to workoutCalories,
                "calendar_month" to month.toString(),
                "total_workout_days" to totalWorkoutDays,
            )
        )

        state.modify {
            copy(
                isLoading = false,
                workoutHistoryByMonth = workoutHistory.map { it.completedTime.toLocalDate() },
                activityStatistics = getActivityStatisticsFlow,
                isPremium = user?.hasExtraPurchase == true
            )
        }
    }
}
