/*
 * Each collection collects the preferences data again and passes every snapshot through
 * ReadFlowMapper. ReadFlowMapper reads the snapshot as the accessor's value.
 */
package app.datastore2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Each stored snapshot, read as the accessor's value. */
internal class ReadValueFlow(
    private val data: Flow<Preferences>,
    private val accessor: PreferenceAccessor<*>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        data.collect(ReadFlowMapper(collector, accessor))
    }
}
