package app.nps2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [NpsGroupsLoader] for each received list in another coroutine context and emits its result.
 */
class NpsFetchFlow(val upstream: FlowCollector<Any?>, val owner: NpsViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val groups = value as List<*>
        // Each received list leads to exactly one downstream emission of this result.
        val backgrounded = app.ui6.A_2.l(Oj.V_2.a, NpsGroupsLoader(groups, null))
        upstream.emit(backgrounded)
    }
}
