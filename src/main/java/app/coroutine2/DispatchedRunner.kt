/*
 * Adapts a DispatchTask into a coroutine block that ignores its scope and returns run's result.
 */
package app.coroutine2

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that runs [DispatchTask.run]. */
class DispatchedRunner(
    private val owner: DispatchTask<*>
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return owner.run()
    }
}
