/*
 * Forwards each emitted value downstream, putting the holder's default value in place of any null.
 */
package app.datastore2

import kotlinx.coroutines.flow.FlowCollector

internal class DefaultValueCollector(
    private val delegate: FlowCollector<Any?>,
    private val holder: PreferenceFlowHolder<*>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        delegate.emit(value ?: holder.defaultValue)
    }
}
