package app.nps.compose

import app.mvi.StateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class LockedInvoker(
    private val viewModel: SeriesPreviewViewModel,
    private val block: suspend (StateViewModel.Transaction) -> Unit
) : suspend (StateViewModel.Transaction, CoroutineScope) -> Unit {
    override suspend fun invoke(
        transaction: StateViewModel.Transaction,
        scope: CoroutineScope
    ) {
        // Each block holds resultMutex for its whole run, so blocks guarded by the same view model
        // never overlap.
        viewModel.resultMutex.withLock { block(transaction) }
    }
}
