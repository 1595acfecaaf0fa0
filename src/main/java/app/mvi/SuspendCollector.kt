/*
 * Passes a source's transaction, effect, collector and continuation straight to
 * executeWithErrorHandling, with no enabled switch.
 */
package app.mvi

import functions.ComposeSlotTriple

internal suspend fun <S : id, I, P> suspendCollector(
    source: StateViewModel<S, I, P>,
    target: StateViewModel.Transaction,
    effect: ComposeSlotTriple,
    collector: ComposeSlotTriple,
    continuation: ComposeSlotTriple,
) {
    source.executeWithErrorHandling(target, effect, collector, continuation)
}
