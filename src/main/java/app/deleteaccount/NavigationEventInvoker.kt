/*
 * Lets a UI click handler be a no-argument function: kind picks which delete-account event goes to
 * onNewEvent, with 0 to 3 mapped explicitly and any other value, negative or larger, sending
 * DeleteAccountAction.
 */
package app.deleteaccount

import app.account2.CancelSubscriptionAction
import app.account2.CloseScreenAction
import app.account2.ConfirmDeleteAccount
import app.account2.DeleteAccountAction
import app.account2.DismissDialogAction
import app.ui.ReferenceCallback

class NavigationEventInvoker(val onNewEvent: ReferenceCallback, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> onNewEvent(CloseScreenAction)
            1 -> onNewEvent(ConfirmDeleteAccount)
            2 -> onNewEvent(DismissDialogAction)
            3 -> onNewEvent(CancelSubscriptionAction)
            else -> onNewEvent(DeleteAccountAction)
        }
    }
}
