/*
 * Forwards each Boolean as "true" or "false"; null or non-Boolean values throw.
 */
package app.debugmenu3

import kotlinx.coroutines.flow.FlowCollector

class BoolToStringMapper(
    private val delegate: FlowCollector<String?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value as Boolean
        delegate.emit(value.toString())
    }
}
