/*
 * Turns each incoming set of keys into the list of Feature values whose key matches, then emits
 * that list to the wrapped KeyedOption collector.
 */
package practice.sync

import app.onboarding11.Feature
import app.options.KeyedOption
import kotlinx.coroutines.flow.FlowCollector

class ListFilterCollector(private val collector: FlowCollector<List<KeyedOption>>) :
    FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        val list = value.map {
            // A key with no matching Feature gives null, and filterNotNull drops it.
            enumValues<Feature>().find { opt ->
                opt.key == it
            }
        }.filterNotNull()
        collector.emit(list)
    }

}
