package app.plan5

/**
 * SideEffect that wraps an optional Throwable; toString prints a fixed label followed by that
 * throwable.
 */
data class UnexpectedNetworkError(val throwable: Throwable?) : SideEffect {
    override fun toString(): String {
        return "UnexpectedNetworkException(throwable=$throwable)"
    }
}
