/*
 * Drives the activity statistics screen. Each incoming event is handled inside a transaction that
 * records analytics, emits a navigation effect, or launches one of the two loader classes. Those
 * loaders read this view model's loader fields and write their results back into HistoryState.
 * Init and reload run the full current-month load, and both clear the error flag first. Month
 * navigation reloads only the history for the chosen month. Completed workouts page separately
 * through pages.
 */
package app.activity2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsManager
import app.continuation.DateRangeLoader
import app.continuation.EntryListLoader
import app.continuation.SummaryLoader
import app.coroutines2.CompletedWorkoutPagingSource
import app.history.events.HistoryEvent
import app.history.events.HistoryState
import app.history.events.OnExploreClicked
import app.history.events.OnInit
import app.history.events.OnReload
import app.history.events.OpenMainScreen
import app.history.events.ScreenEvent
import app.mvi.StateViewModel
import app.error.AppError
import app.user2.UserProfileProvider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The constructor fields are public because LoadStatisticsForMonth and LoadWorkoutHistoryForMonth
 * read them directly through their view model reference.
 */
class ActivityStatisticsViewModel(
    val getActivityStatisticsInteractor: SummaryLoader,
    val getCompletedWorkoutInteractor: EntryListLoader,
    val getWorkoutHistoryByMonthInteractor: DateRangeLoader,
    val getUserInteractor: UserProfileProvider,
    val analyticsManager: AnalyticsManager,
    dispatcher: CoroutineDispatcher,
): StateViewModel<HistoryState, HistoryEvent, ScreenEvent>(HistoryState.EMPTY, dispatcher) {

    /**
     * The pager factory below overwrites this with every source it builds. LoadStatisticsForMonth
     * calls invalidate on it, which makes the pager build a fresh source.
     */
    var completedWorkoutSource: CompletedWorkoutPagingSource? = CompletedWorkoutPagingSource(getCompletedWorkoutInteractor)

    /**
     * The first load requests 10 items and later pages request 5 each. cachedIn keeps loaded pages
     * in viewModelScope, so new collectors reuse them instead of loading again.
     */
    val pages = Pager(PagingConfig(pageSize = 5, initialLoadSize = 10)) {
        CompletedWorkoutPagingSource(getCompletedWorkoutInteractor).also { completedWorkoutSource = it }
    }.flow.cachedIn(viewModelScope)

    /**
     * Sends one click event with a single action parameter, for example action = "next_month" for
     * a forward tap.
     */
    fun trackTabClick(analyticsManager: AnalyticsManager, action: String) = analyticsManager.sendEventWithPairs(
        "activity_tab_button__click", "action" to action,
    )

    override fun Transaction.onLoading(isLoading: Boolean) {
        modify { copy(isLoading = isLoading) }
    }

    override fun Transaction.onError(appError: AppError) {
        // Only init and reload mark the screen as failed; a failed month change leaves error as it was.
        if (event is OnInit || event is OnReload) modify { copy(error = true) }
    }

    override fun Transaction.handleEvent() {

        when (val event = this.event) {
            is OnInit -> {
                // The flag is cleared before launching, and refresh is false here, while OnReload
                // passes true.
                modify { copy(error = false) }
                launchInTransaction(
                    block = LoadStatisticsForMonth(this@ActivityStatisticsViewModel, false)
                )
            }
            is HistoryEvent.GoToPreviousMonth -> {
                trackTabClick(analyticsManager, "previous_month")
                // onError leaves error as it was for a failed month change.
                launchInTransaction(block = LoadWorkoutHistoryForMonth(this@ActivityStatisticsViewModel, event.date))
            }
            is HistoryEvent.GoToNextMonth -> {
                trackTabClick(analyticsManager, "next_month")
                launchInTransaction(block = LoadWorkoutHistoryForMonth(this@ActivityStatisticsViewModel, event.date))
            }
            is OnExploreClicked -> {
                trackTabClick(analyticsManager, "explore")
                // Navigation goes out as a one-shot effect rather than through state.
                sendEffect(OpenMainScreen)
            }

            is OnReload -> {
                modify { copy(error = false) }
                launchInTransaction(
                    block = LoadStatisticsForMonth(this@ActivityStatisticsViewModel, true)
                )
            }
        }
    }
}
