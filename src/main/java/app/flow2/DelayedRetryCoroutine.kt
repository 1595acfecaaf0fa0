package app.flow2

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds

// Waits at most ten seconds for a usable network
suspend fun retryDelayed(manager: ConnectionRetryInterceptor): Any {
    return try {
        withTimeout(10.seconds) {
            awaitNetwork(manager)
        }
    } catch (e: TimeoutCancellationException) {
        Unit
    }
}
