package app.login2

import app.error.ErrorState
import app.mvi.StateSignal

/**
 * Immutable email login screen state holding a loading flag, an optional error, the typed email
 * and an email error flag; DEFAULT is empty and error-free.
 */
data class EmailState(
    val loading: Boolean,
    val error: ErrorState?,
    val email: String,
    val emailError: Boolean,
) : StateSignal {
    companion object {
        val DEFAULT = EmailState(
            loading = false,
            error = null,
            email = "",
            emailError = false
        )
    }
}
