package app.scope

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the wrapped [action] through [SafeScope.runWithFallback] with the given
 * loading and error callbacks.
 */
class CatchAction(
    private val scope: SafeScope,
    private val onLoading: (suspend (Boolean) -> Unit)?,
    private val onComplete: (suspend (Exception) -> Boolean)?,
    private val action: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {

    /** As the body of a coroutine: runs [invoke]. */
    override suspend fun invoke(coroutineScope: CoroutineScope) = invoke()

    /**
     * Each call runs [action] again, and [onLoading] is called around every run.
     */
    suspend operator fun invoke() {
        scope.runWithFallback(onLoading, onComplete, action)
    }
}
