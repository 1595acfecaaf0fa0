/*
 * Runs the account deletion as the suspending block the view model launches on confirmation; it
 * ignores the transaction and scope it is given and only calls the owner's deleteUserInteractor.
 */
package app.deleteaccount

import app.account2.NavigationEventSink
import app.account2.DeleteAccountState
import app.mvi.Event
import app.mvi.StateViewModel
import kotlinx.coroutines.CoroutineScope

class DeleteUserCoroutine(val owner: DeleteAccountViewModel) : suspend (StateViewModel<DeleteAccountState, Event, NavigationEventSink>.Transaction, CoroutineScope) -> Unit {
    override suspend fun invoke(transaction: StateViewModel<DeleteAccountState, Event, NavigationEventSink>.Transaction, scope: CoroutineScope) {
        owner.deleteUserInteractor.deleteUser()
    }
}
