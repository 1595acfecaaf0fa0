/*
 * Suspending callback that ignores its scope and emits Unit to the host's finishedEvents.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

class ReloadLambda(
    private val host: PlayerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        host.finishedEvents.emit(Unit)
    }
}
