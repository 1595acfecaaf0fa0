/*
 * Screen state with loading and alert-dialog flags; DEFAULT starts with both off.
 */
package app.account2

import app.mvi.StateSignal

data class DeleteAccountState(
        val loading: Boolean,
        val showAlertDialog: Boolean,

        ) : StateSignal {
    companion object {
        val DEFAULT = DeleteAccountState(false, false)
    }
}
