package app.imageloader

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends the current coroutine until [Lifecycle.currentState] is at least [Lifecycle.State.STARTED].
 * Supports cancellation.
 */
internal suspend fun Lifecycle.awaitStarted() {
    // Fast path.
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return

    // Held outside the block so finally can reach it.
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            observer = StartedObserver(continuation)
            addObserver(observer!!)
        }
    } finally {
        // Removes the observer whether the wait resumed or was cancelled.
        observer?.let(this::removeObserver)
    }
}
