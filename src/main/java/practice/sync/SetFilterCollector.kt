/*
 * Wraps a collector of sets so that a null value is forwarded as an empty set.
 */
package practice.sync

import kotlinx.coroutines.flow.FlowCollector

class SetFilterCollector(private val collector: FlowCollector<Set<String>>) :
    FlowCollector<Set<String>?> {
    override suspend fun emit(value: Set<String>?) {
        collector.emit(value ?: emptySet())
    }
}
