/*
 * Forwards each emitted Int to the String delegate as its toString text.
 */
package app.function

import kotlinx.coroutines.flow.FlowCollector

class StringifyingCollector(val delegate: FlowCollector<String>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = delegate.emit(value.toString())
}
