package otp

import errors.UiError
import app.mvi.StateSignal

data class OtpState(
    val isLoading: Boolean,
    val error: UiError?,
    val otp: String,
    val resendTime: Int?,
    val resendState: ResendStatus,
    val isCursorVisible: Boolean,
) : StateSignal {
    /** Whether the state holds an error. */
    val isError: Boolean get() = error != null

    /** The seconds left on the resend countdown, or null when none runs. */
    val timeLeft: Int? get() = resendTime

    companion object {
        /**
         * Arguments are positional, so their order must match the constructor's parameter list.
         */
        val empty = OtpState(false, null, "", null, ResendAvailable, true)
    }
}
