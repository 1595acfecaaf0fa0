/*
 * Forwards only lists with at least one element; empty lists are dropped without any signal.
 */
package app.onboarding.paywall

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListCollector<T>(
    private val downstream: FlowCollector<List<T>>
) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
