/*
 * Runs the source's error-handled execution for a transaction, passing a StateChangeEffect bound
 * to the source only when enabled is true.
 */
package app.mvi

import functions.ComposeSlotTriple

internal suspend fun <S : id, I, P> conditionalCollector(
    enabled: Boolean,
    source: StateViewModel<S, I, P>,
    target: StateViewModel.Transaction,
    collector: ComposeSlotTriple,
    continuation: ComposeSlotTriple,
) {
    // When disabled, null goes in the effect slot, so no StateChangeEffect is created.
    if (enabled) {
        source.executeWithErrorHandling(target, StateChangeEffect(source, null), collector, continuation)
    } else {
        source.executeWithErrorHandling(target, null, collector, continuation)
    }
}
