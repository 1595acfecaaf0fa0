/*
 * Does nothing when a job was supplied. Otherwise it waits for the tutorial to complete and for a
 * matching loading value, then applies ReducerLambda(19) to the state.
 */
package app.ui5

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.first
import app.mvi.StateViewModel
import reminder.actions.ReducerLambda

class FinishSessionJob(
    private val job: Deferred<*>?,
    private val viewModel: VideoViewModel,
    private val transaction: StateViewModel.Transaction,
) {
    suspend fun run() {
        if (job != null) return
        viewModel.awaitTutorialCompletion()
        // first with a predicate suspends until the first value it accepts.
        viewModel.loadingFlow.first(IsInitialLoadingCoroutine(2, null))
        transaction.modify(ReducerLambda(19))
    }
}
