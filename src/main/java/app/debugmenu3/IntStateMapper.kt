package app.debugmenu3

import kotlinx.coroutines.flow.FlowCollector

class IntStateMapper(
    private val delegate: FlowCollector<String?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null or a non-Int value throws instead of emitting text.
        value as Int
        delegate.emit(value.toString())
    }
}
