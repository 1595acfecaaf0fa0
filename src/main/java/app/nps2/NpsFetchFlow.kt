package app.nps2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Runs [NpsGroupsLoader] for each received list in another coroutine context and emits its result.
 */
class NpsFetchFlow(val upstream: FlowCollector<Any?>, val owner: NpsViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val groups = value as List<*>?
        // Each received list leads to exactly one downstream emission of this result.
        val backgrounded = withContext(Dispatchers.Default) { NpsGroupsLoader(groups, null).invoke(this) }
        upstream.emit(backgrounded)
    }
}
