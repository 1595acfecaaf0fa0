/*
 * Suspends until the manager's connection flow emits true, then returns that true.
 */
package app.flow2

import kotlinx.coroutines.flow.first

suspend fun awaitNetwork(manager: ConnectionRetryInterceptor): Boolean =
    manager.connectionManager.flow.first { isOnline ->
        isOnline
    }
