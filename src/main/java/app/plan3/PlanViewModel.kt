/*
 * Drives the plan-complete screen: state starts from the given plan stats, and a load event is
 * queued at construction. Events are dispatched in handleEvent, where the next-level and
 * same-level choices each log a click and run loadPlan in a coroutine with loading shown; the two
 * paths differ only in the boolean flag they pass. Loading toggles the progress field, and errors
 * show a toast and then pop the back stack through showInfoState.
 */
package app.plan3

import analytics.AnalyticsTracker
import app.plan2.FitnessLevelUpdater
import app.onboarding11.User
import app.ui.strings.UiText
import kotlinx.coroutines.CoroutineDispatcher
import app.user2.UserProfileProvider
import ui.complete.PlanCompleteState
import ui.complete.PlanStatsInfoModel
import app.mvi.StateViewModel
import ui.complete.PlanStatsIdle
import ui.complete.PlanStatsLoad
import ui.complete.PlanStatsNextLevel
import ui.complete.PlanStatsSameLevel
import ui.complete.PlanStatsComplete
import ui.complete.FeedbackPresenter
import ui.complete.FeedbackListener
import ui.complete.ShowErrorToast
import ui.complete.NavigationEvent

internal class PlanViewModel(
    planStatsInfoModel: PlanStatsInfoModel,
    internal val getUserInteractor: UserProfileProvider,
    private val analyticsTracker: AnalyticsTracker,
    internal val generateNewPlanInteractor: FitnessLevelUpdater,
    dispatcher: CoroutineDispatcher
) : StateViewModel<PlanCompleteState, FeedbackPresenter, FeedbackListener>(
    initialState = PlanCompleteState.DEFAULT.copy(
        planInfo = planStatsInfoModel
    ),
    dispatcher = dispatcher
) {

    init {
        // Queued during construction, so the status load starts before the UI sends any event.
        handleEvent(PlanStatsLoad)
    }

    override fun Transaction.onError(
        appError: app.error.ErrorState
    ) {
        // Error handling ends the screen: the toast effect is sent first, then the back-stack pop.
        sendEffect(ShowErrorToast())
        showInfoState(this)
    }

    override fun Transaction.onLoading(
        loading: Boolean
    ) {
        // Mirrors the loading flag into progress; nothing else in state changes.
        modify(
            reducer = { it.copy(progress = loading) }
        )
    }

    override fun Transaction.handleEvent() {
        when (event) {
            PlanStatsIdle -> showInfoState(this)
            PlanStatsNextLevel -> {
                analyticsTracker.trackEventWithPairs(
                    event = "main__plan__complete__action__click",
                    params = arrayOf("action" to "next_level")
                )
                // Loading is shown here; the flag passed to loadPlan is true on this path and
                // false on the same-level path.
                launchInTransaction(
                    showLoading = true
                ) {
                    loadPlan(this@PlanViewModel, true, this)
                }
            }
            // Started without showLoading, unlike the two plan-generation paths.
            PlanStatsLoad -> launchInTransaction(
            ) {
                // The user's first name goes into the well-done text (see loadPlanStatus).
                loadPlanStatus(this@PlanViewModel, this)
            }
            PlanStatsSameLevel -> {
                analyticsTracker.trackEventWithPairs(
                    event = "main__plan__complete__action__click",
                    params = arrayOf("action" to "same_level")
                )
                launchInTransaction(
                    showLoading = true
                ) {
                    loadPlan(this@PlanViewModel, false, this)
                }
            }
            // Only logs the screen-load analytics; state and navigation are left untouched.
            PlanStatsComplete -> {
                analyticsTracker.trackEvent("main__plan__complete__screen__load")
            }
        }
    }

    /**
     * Emits a navigation effect that pops the back stack and leaves state unchanged; both the idle
     * event and error handling use it.
     */
    internal fun showInfoState(transaction: Transaction) {
        transaction.sendEffect(
            NavigationEvent { it.popBackStack() }
        )
    }

    /** [state] with the level of [user] (when known) and the well-done text. */
    internal fun updateState(state: PlanCompleteState, user: User?, wellDoneText: UiText): PlanCompleteState =
        state.copy(fitnessLevel = user?.fitnessLevel ?: state.fitnessLevel, wellDoneText = wellDoneText)

}
