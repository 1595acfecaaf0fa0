/*
 * Sealed login screen events carrying a policy link or a changed email.
 */
package app.login2

import app.mvi.StateEvent

sealed class LoginEvent : StateEvent {
    data class OnPolicyClick(val link:String) : LoginEvent()
    data class OnEmailChange(val email: String) : LoginEvent()
}
