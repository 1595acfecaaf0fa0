/*
 * Holds the delete-account screen state and turns each UI event into a state change, an analytics
 * call or a one-shot effect. Clicking delete only raises the confirmation dialog. The account is
 * deleted only after ConfirmDeleteAccount, through DeleteUserCoroutine launched with loading
 * shown. Effects go out as ShowErrorMessage, OpenSubscriptionsAction or NavigateToDestination.
 */
package app.deleteaccount

import kotlinx.coroutines.CoroutineDispatcher
import app.account2.CancelSubscriptionAction
import app.account2.CloseScreenAction
import app.account2.ConfirmDeleteAccount
import app.account2.DeleteAccountAction
import app.account2.DeleteAccountState
import app.account2.DismissDialogAction
import app.account2.LoadScreenAction
import app.account2.NavigateToDestination
import app.account2.NavigationEventSink
import app.account2.OpenSubscriptionsAction
import app.account2.ShowErrorMessage
import analytics.AnalyticsTracker
import app.user2.DeleteUserInteractor
import app.error.ErrorState
import marketing.promotion.NavigationAction
import app.mvi.Event
import app.mvi.StateViewModel
import kotlin.Pair

class DeleteAccountViewModel(val analyticsTracker: AnalyticsTracker, val deleteUserInteractor: DeleteUserInteractor, dispatcher: CoroutineDispatcher) : StateViewModel<DeleteAccountState, Event, NavigationEventSink>(DeleteAccountState.DEFAULT, dispatcher) {
    /**
     * Every error becomes the same effect; appError itself is not read.
     */
    override fun Transaction.onError(appError: ErrorState) {
        sendEffect(ShowErrorMessage())
    }

    override fun Transaction.onLoading(isLoading: Boolean) {
        // StateChanger case 5: loading.
        modify { it.copy(loading = isLoading) }
    }

    override fun Transaction.handleEvent() {
        val a1 = event
        // Screen loads go to their own analytics event name, while the other tracked branches
        // share one click event through trackAction.
        if (a1 == LoadScreenAction) {
            analyticsTracker.trackEvent("delete_account_active_sub__screen__load")
        } else if (a1 == CancelSubscriptionAction) {
            trackAction("cancel_subscription")
            sendEffect(OpenSubscriptionsAction)
        } else if (a1 == DeleteAccountAction) {
            trackAction("delete_account")
            modify { it.copy(showAlertDialog = true) }
        } else if (a1 == DismissDialogAction) {
            modify { it.copy(showAlertDialog = false) }
        } else if (a1 == ConfirmDeleteAccount) {
            launchInTransaction(showLoading = true, block = DeleteUserCoroutine(this@DeleteAccountViewModel))
        } else {
            // Any event outside the six handled ones fails loudly here instead of being ignored.
            if (a1 != CloseScreenAction) throw NoWhenBranchMatchedException()
            trackAction("close")
            sendEffect(NavigateToDestination(NavigationAction(3)))
        }
    }

    /**
     * Sends the shared click event with act under the key "action", for example "close".
     */
    fun trackAction(act: String) {
        analyticsTracker.trackEventWithPairs("delete_account_active_sub__action__click", Pair("action", act))
    }
}
