package app.nps2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [upstream] into an [NpsStateCollector] bound to [stateHolder]; when [enabled] is set,
 * [upstream] is transformed before it is collected.
 */
class CollectNpsState(val upstream: Flow<Any?>, val enabled: Boolean, val stateHolder: i0.x_2) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When enabled is false, the upstream flow is collected untransformed.
        val flowToCollect = if (enabled) Rj.v_2.w(upstream) else upstream
        val collector = NpsStateCollector(stateHolder)
        // This suspends until the flow completes. Each invocation uses a fresh collector bound to
        // stateHolder.
        flowToCollect.collect(collector)
    }
}
