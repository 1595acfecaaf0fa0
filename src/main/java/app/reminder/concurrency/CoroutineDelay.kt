/*
 * Suspends coroutines either for a set number of milliseconds or until they are cancelled. Delays
 * are scheduled through the `Delay` of the context's interceptor, or through `DefaultDelay` when
 * that interceptor does not implement `Delay`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.reminder.concurrency

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Suspends until the calling coroutine is cancelled; never returns normally.
 */
public suspend fun yieldNow(): Nothing = suspendCancellableCoroutine {}

public suspend fun delay(timeMillis: Long) {
    if (timeMillis <= 0) return // don't delay
    // When `timeMillis` is `Long.MAX_VALUE`, no resume is scheduled, so the call behaves like
    // `yieldNow` and ends only on cancellation.
    return suspendCancellableCoroutine sc@ { cont: CancellableContinuation<Unit> ->
        if (timeMillis < Long.MAX_VALUE) {
            cont.context.delay.scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}

/**
 * This resolves to `DefaultDelay` when the context has no interceptor as well as when its
 * interceptor is not a `Delay`.
 */
public val CoroutineContext.delay: Delay get() = get(ContinuationInterceptor) as? Delay ?: DefaultDelay
