package app.coroutine2

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that runs [ParamDispatchTask.runWith] with the captured value. */
class DispatchedInvoker(
    private val owner: ParamDispatchTask,
    private val value: Any?,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope is unused, and the result of runWith is returned unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return owner.runWith(value)
    }
}
