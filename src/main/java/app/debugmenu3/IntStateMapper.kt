package app.debugmenu3

import kotlinx.coroutines.flow.FlowCollector

class IntStateMapper(
    private val delegate: FlowCollector<String?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-Int value throws instead of emitting text; null passes through as null.
        value as Int?
        delegate.emit(value?.toString())
    }
}
