/*
 * Adapts view model failure handling into a suspend error callback.
 */
package app.nps.compose

import app.errors.FailureKind
import app.mvi.ActionStateViewModel.ActionScope
import app.series.state.SeriesScreenState

class ErrorHandler(private val viewModel: SeriesPreviewViewModel, private val failure: FailureKind) :
    suspend (ActionScope<SeriesScreenState>, Exception) -> Boolean {
    override suspend fun invoke(
        transaction: ActionScope<SeriesScreenState>,
        cause: Exception
    ): Boolean {
        // The exception is not read; the failure kind fixed at construction decides the result.
        return viewModel.handleFailure(transaction, failure)
    }
}
