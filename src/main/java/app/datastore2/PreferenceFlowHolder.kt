package app.datastore2

import kotlinx.coroutines.flow.Flow

class PreferenceFlowHolder(
    val accessor: PreferenceAccessor<*>,
    val defaultValue: Any?,
) {
    /**
     * Emits the key's value, with null replaced by the default.
     */
    fun getFlow(): Flow<Any?> {
        val flow = accessor.getFlow()
        return DefaultValueFlow(flow, this)
    }
}
