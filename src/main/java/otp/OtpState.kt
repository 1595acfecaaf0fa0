package otp

import errors.UiError
import app.mvi.StateSignal

data class OtpState(
    val loading: Boolean,
    val error: UiError?,
    val otp: String,
    val resendTime: Int?,
    val resendState: ResendStatus,
    val isCursorVisible: Boolean,
) : StateSignal {
    companion object {
        /**
         * Arguments are positional, so their order must match the constructor's parameter list.
         */
        val empty = OtpState(false, null, "", null, InitialResendState, true)
    }
}
