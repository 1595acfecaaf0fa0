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
) : StateViewModel<PlanCompleteState, FeedbackPresenter, NavigationEvent>(
    default = PlanCompleteState.DEFAULT.copy(
        planStatsInfoModel = planStatsInfoModel
    ),
    dispatcher = dispatcher
) {

    init {
        // Queued at construction, so the user is fetched without any event from the screen.
        handleEvent(PlanStatsLoad)
    }

    override fun onError(
        transaction: StateViewModel.Transaction,
        appError: app.mvi.ErrorState
    ) {
        // A failure shows a toast and then leaves the screen through the same back navigation as
        // Idle, so no error state is kept here.
        modify(transaction, ShowErrorToast())
        showInfoState(transaction)
    }

    override fun setLoading(
        transaction: StateViewModel.Transaction,
        loading: Boolean
    ) {
        transaction.modify(
            transform = { it.copy(isLoading = loading) }
        )
    }

    override fun processEvent(
        transaction: StateViewModel.Transaction
    ) {
        when (transaction.forStateView) {
            PlanStatsIdle -> showInfoState(transaction)
            PlanStatsNextLevel -> {
                // Both level choices log one event name and differ only in the "action" param.
                analyticsTracker.trackEventWithPairs(
                    event = "main__plan__complete__action__click",
                    params = arrayOf("action" to "next_level")
                )
                // isLoading is set while the plan is generated. The Load branch below never sets
                // it.
                launchInTransaction(
                    provide = transaction,
                    withLoading = true
                ) { _, _ ->
                    generateNewPlanInteractor.generateNewPlan(nextLevel = true)
                }
            }
            PlanStatsLoad -> launchInTransaction(
                provide = transaction
            ) { tx, _ ->
                val user = getUserInteractor.getUserOrNull()
                // A null user from getUserOrNull is stored as null.
                tx.modify { it.copy(user = user) }
            }
            PlanStatsSameLevel -> {
                analyticsTracker.trackEventWithPairs(
                    event = "main__plan__complete__action__click",
                    params = arrayOf("action" to "same_level")
                )
                launchInTransaction(
                    provide = transaction,
                    withLoading = true
                ) { _, _ ->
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

    private fun showInfoState(transaction: StateViewModel.Transaction) {
        modify(
            transaction,
            NavigationEvent { it.popBackStack() }
        )
    }

}
