/*
 * A closed set of setup events; both click actions carry the entered email.
 */
package account.setup

import app.mvi.StateEvent

sealed class SetupAction : StateEvent {
    data class OnSaveClick(val email: String) : SetupAction()
    data class OnCreateAccountClick(val email: String) : SetupAction()
}
