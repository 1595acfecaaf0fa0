/*
 * Turns a flow of stored JSON strings into decoded workout preview configs and passes each result
 * on to the wrapped collector.
 */
package app.debugmenu2

import core.JsonHolder
import kotlinx.serialization.builtins.nullable

class WorkoutPreviewConfigCollector(private val downstream: kotlinx.coroutines.flow.FlowCollector<WorkoutPreviewDebugConfig?>) : kotlinx.coroutines.flow.FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // A null string gives a null config without decoding.
        val config = value?.let {
            JsonHolder.json.decodeFromString(WorkoutPreviewDebugConfig.serializer().nullable, it)
        }
        downstream.emit(config)
    }
}
