/*
 * Reads the current user and web analytics, picks a ProgramKind plan by analytics branch, stores
 * the plan and isPlanCreated on the shared view model, then queues a PaymentHelper and a
 * FeedbackLinkB on the transaction, in that order.
 */
package app.ui

import app.coroutines.awaitFirst
import app.coroutines.state.CoroutineState
import app.program.ProgramKind
import app.function.SolteBexController
import app.mvi.StateViewModel
import app.onboarding11.User

class HomeStartupContinuation(private val state: PersonalisedPlanViewModel) {

    suspend operator fun invoke(tab: StateViewModel.PendingTransaction, coroutineState: CoroutineState) {
        val user = awaitFirst(state.userInteractor.observeUser()) as User
        val webUserAnalytics = state.webUserAnalyticsInteractor.fetchAnalytics()
        // Cleared first so a missing branch, or a key matching no ProgramKind, leaves plan null
        // rather than an earlier value.
        state.plan = null
        webUserAnalytics?.branch?.let { branchName ->
            state.plan = ProgramKind.values().firstOrNull { it.key == branchName }
        }
        state.isPlanCreated = (state.environment as SolteBexController).shouldShowGeneralMaleFlowInteractor.execute() as Boolean?
        val shouldAddFeedbackOrSurvey = state.plan != null
        // An unmatched branch gives PaymentHelper(user, 1) and a false flag to FeedbackLinkB.
        if (shouldAddFeedbackOrSurvey) {
            tab.modify(PaymentHelper(user, 0))
        } else {
            tab.modify(PaymentHelper(user, 1))
        }
        tab.modify(FeedbackLinkB(user, state, shouldAddFeedbackOrSurvey, 0))
    }
}
