/*
 * Wraps a state action so it runs only while holding the view model's resultMutex.
 */
package app.nps.compose

import app.mvi.ActionStateViewModel.ActionScope
import app.series.state.SeriesScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class LockedInvoker(
    private val viewModel: SeriesPreviewViewModel,
    private val block: suspend (ActionScope<SeriesScreenState>) -> Unit
) : suspend (ActionScope<SeriesScreenState>, CoroutineScope) -> Unit {
    override suspend fun invoke(
        transaction: ActionScope<SeriesScreenState>,
        scope: CoroutineScope
    ) {
        // withLock suspends until the mutex is free, then releases it when block returns or
        // throws.
        viewModel.resultMutex.withLock { block(transaction) }
    }
}
