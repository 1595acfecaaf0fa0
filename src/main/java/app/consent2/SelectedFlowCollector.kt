/*
 * Collects a flow into an IdentifierEmitter for a view-model transaction, first dropping
 * consecutive duplicates when useDistinct is true.
 */
package app.consent2

import app.mvi.StateViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun <T> Flow<T>.selectedFlowCollector(
    useDistinct: Boolean,
    state: StateViewModel<*, *, *>.Transaction
) {
    val flow = if (useDistinct) {
        distinctUntilChanged()
    } else {
        this@selectedFlowCollector
    }
    flow.collect(IdentifierEmitter(state))
}
