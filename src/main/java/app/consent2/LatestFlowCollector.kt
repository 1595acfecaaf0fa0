/*
 * Collects a flow into a FlagEmitter bound to a view-model transaction, first dropping consecutive
 * equal values when useDistinct is true.
 */
package app.consent2

import app.mvi.StateViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun <T : Any> Flow<T>.latestFlowCollector(
    useDistinct: Boolean,
    state: StateViewModel<*, *, *>.Transaction
) {
    // With useDistinct, emissions 1, 1, 2 reach the emitter as 1, 2.
    val flow = if (useDistinct) {
        distinctUntilChanged()
    } else {
        this@latestFlowCollector
    }

    flow.collect(FlagEmitter(state))
}
