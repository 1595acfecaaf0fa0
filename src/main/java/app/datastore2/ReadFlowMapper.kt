/*
 * Collector adapter that treats each incoming value as a Preferences snapshot and emits the
 * accessor's mapped value for it downstream.
 */
package app.datastore2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ReadFlowMapper(
    private val collector: FlowCollector<Any?>,
    private val accessor: PreferenceAccessor<*>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not Preferences throws ClassCastException here.
        val preferences = value as Preferences
        collector.emit(accessor.readValue(preferences))
    }
}
