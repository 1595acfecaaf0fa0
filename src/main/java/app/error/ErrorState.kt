package app.error

/**
 * The app-wide error: what went wrong, with the Throwable that caused it.
 */
sealed class ErrorState {
    abstract val cause: Throwable
    data class Timeout(override val cause: Throwable) : ErrorState()
    data class NoHost(override val cause: Throwable) : ErrorState()
    data class Unknown(override val cause: Throwable) : ErrorState()
}

typealias AppError = ErrorState
