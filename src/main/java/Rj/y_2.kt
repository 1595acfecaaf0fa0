package Rj

import Sj.D_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that collects [d] and then runs [e] with the failure cause, or with `null`
 * after [d] completes normally.
 *
 * On failure, [e] is invoked on a throwing collector and the cause is rethrown.
 * On normal completion, [e] runs on a collector bound to the current coroutine
 * context, which is released afterwards.
 */
class y_2<T>(
    @JvmField val d: Flow<T>,
    @JvmField val e: suspend FlowCollector<T>.(Throwable?) -> Unit,
) : Flow<T> {
    /**
     * [d] is collected fully before [e] runs, so [e] with `null` only follows normal completion
     * and never follows a failure.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            d.collect(collector)
        } catch (cause: Throwable) {
            v_2.b(i1_2(cause), e, cause)
            // The original cause is rethrown after [e] runs on failure, so the code below is
            // skipped and the caller still sees the error.
            throw cause
        }
        val scopedCollector = D_2(collector, coroutineContext)
        try {
            e(scopedCollector, null)
        } finally {
            // Released in finally, so the scoped collector is freed even when [e] throws.
            scopedCollector.u()
        }
    }
}
