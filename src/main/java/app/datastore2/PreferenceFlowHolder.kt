/*
 * Pairs an accessor with a default value, and wraps the accessor's flow in a DefaultValueFlow
 * bound to this holder.
 */
package app.datastore2

import kotlinx.coroutines.flow.Flow

class PreferenceFlowHolder<T>(
    val accessor: PreferenceAccessor<*>,
    val defaultValue: T,
) {
    fun getFlow(): Flow<Any?> {
        val flow = accessor.getFlow()
        return DefaultValueFlow(flow, this)
    }
}
