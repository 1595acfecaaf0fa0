/*
 * Hands every dispatched Runnable to one CoroutineScheduler built from the constructor's pool
 * sizes, keep-alive nanoseconds and name. The two dispatch paths differ only in the tailDispatch
 * flag, and close is forwarded to the same scheduler.
 */
package app.dispatch2

import app.reminder.concurrency.CoroutineKeyElement
import kotlin.coroutines.CoroutineContext

open class SchedulerDispatcher(
    corePoolSize: Int = AppContext.CORE_POOL_SIZE,
    maxPoolSize: Int = AppContext.MAX_POOL_SIZE,
    idleWorkerKeepAliveNs: Long = AppContext.IDLE_WORKER_KEEP_ALIVE_NS,
    schedulerName: String = "CoroutineScheduler"
): CoroutineKeyElement() {
    
    val scheduler = CoroutineScheduler(
        corePoolSize = corePoolSize,
        maxPoolSize = maxPoolSize,
        idleWorkerKeepAliveNs = idleWorkerKeepAliveNs,
        schedulerName = schedulerName
    )
    
    override fun close() = scheduler.close()
    final override fun dispatch(context: CoroutineContext, block: Runnable) =
        scheduler.dispatch(block, tailDispatch = false)
    /**
     * Yield dispatch passes tailDispatch as true. Both dispatch methods are final, so a subclass
     * can only change close.
     */
    final override fun dispatchYield(context: CoroutineContext, block: Runnable) =
        scheduler.dispatch(block, tailDispatch = true)
}
