package app.scope

import app.error.ErrorState
import app.error.toErrorState
import app.ui6.ForcefulCloseHelper
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * A supervised coroutine scope whose uncaught exceptions are passed to
 * [ForcefulCloseHelper.errorListener] and published as [ErrorState] on [channel].
 *
 * @param dispatcher Coroutine dispatcher for the underlying scope (defaults to [Dispatchers.Default]).
 */
class SafeScope(dispatcher: CoroutineDispatcher = Dispatchers.Default) {

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings or the scope. Failures
     * that escape runWithFallback go to ExceptionHandler.
     */
    val scope = CoroutineScope(SupervisorJob() + dispatcher + ExceptionHandler(this))

    /**
     * No replay: an error emitted while nothing collects [channel] is lost.
     */
    private val errorHandler by lazy { MutableSharedFlow<ErrorState>() }
    /**
     * Starts false, so [state] reads not loading until a tracked launch begins.
     */
    internal val loading by lazy { MutableStateFlow(false) }

    /** Loading state of jobs launched with loading tracking. */
    val state: StateFlow<Boolean> by lazy { loading.asStateFlow() }

    /** Errors raised by uncaught exceptions in [scope]. */
    val channel: SharedFlow<ErrorState> by lazy { errorHandler.asSharedFlow() }

    /** [channel], under the name screens collect it by. */
    fun errors(): SharedFlow<ErrorState> = channel

    /**
     * Launch [block] in [scope] through [runWithFallback]. With [showLoading] set,
     * the loading [state] is updated around the block.
     */
    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        showLoading: Boolean = false,
        onComplete: (suspend (Exception) -> Boolean)? = null,
        block: suspend CoroutineScope.() -> Unit
    ) {
        scope.launch(context) {
            if (showLoading) {
                // All launches with loading tracking share this one flag, so it holds whichever
                // value was set last.
                runWithFallback(loading::emit, onComplete, block)
            } else {
                runWithFallback(null, onComplete, block)
            }
        }
    }

    /**
     * Run [action] in a child coroutine scope.
     *
     * - [onLoading]: called with `true` before the action and with `false` after it, whatever the outcome.
     * - [onComplete]: called with an [Exception] thrown by the action. If it returns `true`, the
     *   exception is passed to [ForcefulCloseHelper.errorListener] and swallowed; otherwise, or
     *   when there is no callback, the exception is rethrown.
     * - Cancellation is always rethrown.
     */
    suspend fun runWithFallback(
        onLoading: (suspend (Boolean) -> Unit)?,
        onComplete: (suspend (Exception) -> Boolean)?,
        action: suspend CoroutineScope.() -> Unit
    ) {
        onLoading?.invoke(true)
        try {
            // coroutineScope waits for every child started by [action], and a failing child's
            // exception surfaces here.
            coroutineScope { action() }
        } catch (e: CancellationException) {
            // Caught before the general Exception case, so cancellation never reaches [onComplete]
            // and is never swallowed.
            throw e
        } catch (e: Exception) {
            // A missing callback counts the same as a `false` return, so the exception is
            // rethrown.
            if (onComplete?.invoke(e) != true) {
                throw e
            }
            // Reported only when [onComplete] chose to handle the exception.
            ForcefulCloseHelper.errorListener?.invoke(e)
        } finally {
            onLoading?.invoke(false)
        }
    }

    /**
     * [CoroutineExceptionHandler] that reports the exception and publishes it to [errorHandler].
     */
    class ExceptionHandler(
        private val owner: SafeScope
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Reported at once, before the error is published.
            ForcefulCloseHelper.errorListener?.invoke(exception)
            // handleException cannot suspend, so the suspending emit runs in a new coroutine in
            // the same scope.
            owner.scope.launch {
                val error = exception.toErrorState()
                owner.errorHandler.emit(error)
            }
        }
    }
}
