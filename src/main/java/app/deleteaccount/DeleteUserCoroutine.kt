package app.deleteaccount

import Oj.E_2
import app.account2.DeleteAccountState
import app.mvi.StateViewModel

class DeleteUserCoroutine(val owner: DeleteAccountViewModel) : suspend (StateViewModel<DeleteAccountState>.Transaction, E_2) -> Unit {
    override suspend fun invoke(transaction: StateViewModel<DeleteAccountState>.Transaction, scope: E_2) {
        // Only calls deleteUser. The transaction and scope are unused, so this changes no state
        // itself.
        owner.deleteUserInteractor.deleteUser()
    }
}
