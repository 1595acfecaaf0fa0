package app.nps.compose

import app.errors.FailureKind
import app.mvi.StateViewModel

class ErrorHandler(private val viewModel: SeriesPreviewViewModel, private val failure: FailureKind) :
    suspend (StateViewModel.Transaction, Exception) -> Unit {
    override suspend fun invoke(
        transaction: StateViewModel.Transaction,
        cause: Exception
    ) {
        // The passed cause is not used; the failure kind given at construction is reported.
        viewModel.reportFailure(transaction, failure)
    }
}
