package app.plan3

import analytics.AnalyticsTracker
import app.plan2.FitnessLevelUpdater
import app.reminder.concurrency.CoroutineDispatcher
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

/**
 * Screen model for a finished plan. The starting state is DEFAULT with only the stats model
 * replaced by the one passed in.
 */
internal class PlanViewModel(
    planStatsInfoModel: PlanStatsInfoModel,
    private val getUserInteractor: UserProfileProvider,
    private val analyticsTracker: AnalyticsTracker,
    private val generateNewPlanInteractor: FitnessLevelUpdater,
    dispatcher: CoroutineDispatcher
) : StateViewModel<PlanCompleteState, FeedbackPresenter, FeedbackListener>(
    initialState = PlanCompleteState.DEFAULT.copy(
        planStatsInfoModel = planStatsInfoModel
    ),
    dispatcher = dispatcher
) {

    init {
        // Queued at construction, so the user is fetched without any event from the screen.
        handleEvent(PlanStatsLoad)
    }

    override fun Transaction.onError(
        appError: app.error.ErrorState
    ) {
        // A failure shows a toast and then leaves the screen through the same back navigation as
        // Idle, so no error state is kept here.
        sendEffect(ShowErrorToast())
        showInfoState(this)
    }

    override fun Transaction.onLoading(
        loading: Boolean
    ) {
        modify(
            reducer = { it.copy(isLoading = loading) }
        )
    }

    override fun Transaction.handleEvent() {
        when (event) {
            PlanStatsIdle -> showInfoState(this)
            PlanStatsNextLevel -> {
                // Both level choices log one event name and differ only in the "action" param.
                analyticsTracker.trackEventWithPairs(
                    event = "main__plan__complete__action__click",
                    params = arrayOf("action" to "next_level")
                )
                // isLoading is set while the plan is generated. The Load branch below never sets
                // it.
                launchInTransaction(
                    showLoading = true
                ) {
                    generateNewPlanInteractor.generateNewPlan(nextLevel = true)
                }
            }
            PlanStatsLoad -> launchInTransaction(
            ) {
                val user = getUserInteractor.getUserOrNull()
                // A null user from getUserOrNull is stored as null.
                modify { it.copy(user = user) }
            }
            PlanStatsSameLevel -> {
                analyticsTracker.trackEventWithPairs(
                    event = "main__plan__complete__action__click",
                    params = arrayOf("action" to "same_level")
                )
                launchInTransaction(
                    showLoading = true
                ) {
                    generateNewPlanInteractor.generateNewPlan(nextLevel = false)
                }
            }
            // Only the screen-load event is tracked here. State is not changed and there is no
            // navigation.
            PlanStatsComplete -> {
                analyticsTracker.trackEvent("main__plan__complete__screen__load")
            }
        }
    }

    private fun showInfoState(transaction: Transaction) {
        transaction.sendEffect(
            NavigationEvent { it.popBackStack() }
        )
    }

}
