package app.nps2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

/**
 * Collects [upstream] into an [NpsStateCollector] bound to [stateHolder]; when [enabled] is set,
 * [upstream] is transformed before it is collected.
 */
class CollectNpsState(val upstream: Flow<Any?>, val enabled: Boolean, val stateHolder: SnapshotStateList<ScreenState>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When enabled is false, the upstream flow is collected untransformed.
        val flowToCollect = if (enabled) upstream.conflate() else upstream
        val collector = NpsStateCollector(stateHolder)
        // This suspends until the flow completes. Each invocation uses a fresh collector bound to
        // stateHolder.
        flowToCollect.collect(collector)
    }
}
