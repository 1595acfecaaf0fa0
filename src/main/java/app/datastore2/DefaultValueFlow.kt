package app.datastore2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The holder's values, with null replaced by its default. */
internal class DefaultValueFlow(
    private val flow: Flow<Any?>,
    private val holder: PreferenceFlowHolder<*>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(DefaultValueCollector(collector, holder))
    }
}
