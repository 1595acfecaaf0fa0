/*
 * Forwards the store, transaction key, collector and config to StateViewModel.collectWithScope,
 * adding a StateChangeCollector for the store only when enabled is true.
 */
package app.mvi

import app.ui.HomeStartupContinuation
import app.ui.PersonalisedPlanViewModel
import functions.ComposeSlotTriple

internal suspend fun <S : id, I, P> conditionalSuspendSink(
    enabled: Boolean,
    store: PersonalisedPlanViewModel<S, I, P>,
    key: StateViewModel.Transaction,
    collector: ComposeSlotTriple,
    config: HomeStartupContinuation,
) {
    // Both branches pass the same arguments; only the third slot differs, holding either a fresh
    // StateChangeCollector or null.
    if (enabled) {
        StateViewModel.collectWithScope(store, key, StateChangeCollector(store, null), collector, config)
    } else {
        StateViewModel.collectWithScope(store, key, null, collector, config)
    }
}
