package onboarding6

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector CollectorWrapper puts in front of its downstream collector: a true value passes
 * on, a false one is dropped, so the wrapped flow's first value is the first true one.
 */
class BooleanGate(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == true) downstream.emit(value)
    }
}
