/*
 * Turns each value collected from a flow into one Boolean for the delegate: true only when enabled
 * is set and either the fixed text or the collected value, cast to String, is non-empty.
 */
package app.nps

import kotlinx.coroutines.flow.FlowCollector

internal class GatedCollector<T>(
    private val delegate: FlowCollector<Boolean>,
    private val text: String,
    private val enabled: Boolean
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        delegate.emit((text.isNotEmpty() || (value as String).isNotEmpty()) && enabled)
    }
}
