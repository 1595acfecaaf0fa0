/*
 * Collector wrapper that passes only values above zero to its delegate.
 */
package app.util2

import kotlinx.coroutines.flow.FlowCollector

class PositiveGate(private val delegate: FlowCollector<Int>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value > 0) delegate.emit(value)
    }
}
