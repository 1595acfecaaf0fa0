/*
 * Sealed event types; OnOtpChange carries the otp string as entered.
 */
package otp

import app.mvi.StateEvent

sealed class OtpEvent : StateEvent {
    data class OnOtpChange(
        val otp: String,
    ) : OtpEvent()
}
