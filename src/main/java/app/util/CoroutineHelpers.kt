package app.util

import app.common.errorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/** Launches [block]; a failure in it goes to the error handler instead of the scope. */
fun CoroutineScope.launchSafely(block: suspend CoroutineScope.() -> Unit): Job = launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        errorHandler?.invoke(e)
    }
}

/** The value the flow replays last, or null when it has none. */
fun <T> SharedFlow<T>.latestValue(): T? = replayCache.lastOrNull()
