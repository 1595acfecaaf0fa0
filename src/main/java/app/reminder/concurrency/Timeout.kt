package app.reminder.concurrency

import app.common.invokeOnCompletion
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Arms the timeout of this coroutine and starts [block] in it, returning the block's result,
 * or [COROUTINE_SUSPENDED] while it is still running.
 */
internal fun <U, T : U> TimeoutCoroutine<U, T>.runWithTimeout(block: suspend CoroutineScope.() -> T): Any? {
    val coroutine = this
    // The timer is armed before the block starts, so a block that never suspends is still timed.
    val handle: DisposableHandle = uCont.context.delay.invokeOnTimeout(timeMillis, coroutine, context)
    // Disposing the handle on completion cancels the pending timer once the block ends.
    invokeOnCompletion(coroutine, true, DisposeOnCompletion(handle))
    val normal =
        try {
            // Exceptions thrown before the first suspension become CompletedExceptionally and
            // follow the same completion path as later failures.
            block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
    // A suspended block delivers its result to uCont later.
    if (normal === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    return when (val state = coroutine.makeCompletingOnce(normal)) {
        // Unfinished children keep the call suspended.
        CompletionMarkers.COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        is CompletedExceptionally -> {
            val cause: Throwable = state.cause
            // When the only failure is this call's own timeout, the block's own outcome is
            // returned or rethrown. A block that finished synchronously therefore wins over a
            // timeout that fired meanwhile.
            if (cause is TimeoutCancellationException && cause.coroutine === coroutine) {
                if (normal is CompletedExceptionally) throw normal.cause else normal
            } else {
                // Any other cause, including a nested timeout, propagates.
                throw cause
            }
        }
        else -> CompletionMarkers.unboxState(state)
    }
}

/**
 * Runs a given suspending [block] of code inside a coroutine with a specified [timeout][timeMillis] and throws
 * a [TimeoutCancellationException] if the timeout was exceeded.
 * If the given [timeMillis] is non-positive, [TimeoutCancellationException] is thrown immediately.
 *
 * The sibling function that does not throw an exception on timeout is [withTimeoutOrNull].
 */
public suspend fun <T> withTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T {
    if (timeMillis <= 0L) throw TimeoutCancellationException("Timed out immediately")
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        TimeoutCoroutine(timeMillis, uCont).runWithTimeout(block)
    }
}

/**
 * Runs a given suspending [block] of code inside a coroutine with a specified [timeout][timeMillis] and returns
 * `null` if this timeout was exceeded.
 * If the given [timeMillis] is non-positive, `null` is returned immediately.
 *
 * The sibling function that throws an exception on timeout is [withTimeout].
 */
public suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    if (timeMillis <= 0L) return null
    // Kept so the catch can tell this call's timeout from a nested one.
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    return try {
        suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine(timeMillis, uCont)
            coroutine = timeoutCoroutine
            timeoutCoroutine.runWithTimeout(block)
        }
    } catch (e: TimeoutCancellationException) {
        // Only a timeout of this very call yields null; other timeouts propagate.
        if (e.coroutine === coroutine) {
            null
        } else {
            throw e
        }
    }
}
