package app.scope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Abstract base for classes that launch coroutines in their own [SafeScope],
 * running on [Dispatchers.Default] unless another dispatcher is given.
 */
abstract class ScopeBase(dispatcher: CoroutineDispatcher = Dispatchers.Default) {

    /**
     * Each instance owns its own SafeScope, so its loading state and error channel are not shared
     * with other instances.
     */
    val scope: SafeScope = SafeScope(dispatcher)

    /**
     * Launch a coroutine that runs [block] through [SafeScope.runWithFallback]
     * without loading tracking or error callback. Uncaught errors reach the
     * [SafeScope]'s exception handler.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) {
        // With no error callback, any exception from [block] is rethrown.
        scope.launch(EmptyCoroutineContext, block = block)
    }

}
