package app.error

/**
 * The app-wide error: what went wrong, with the Throwable that caused it.
 */
sealed class ErrorState {
    data class Timeout(val cause: Throwable) : ErrorState()
    data class NoHost(val cause: Throwable) : ErrorState()
    data class Unknown(val cause: Throwable) : ErrorState()
}

typealias AppError = ErrorState
