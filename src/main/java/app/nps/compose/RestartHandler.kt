package app.nps.compose

import app.mvi.StateViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class RestartHandler(
    private val viewModel: SeriesPreviewViewModel
) : suspend (StateViewModel.Transaction) -> Unit {
    override suspend fun invoke(transaction: StateViewModel.Transaction) {
        val series = viewModel.actionFlow.first()
        // analytics
        viewModel.trackSeriesEvent(series.id, "start_over")

        // The restart runs on the interactor's own dispatcher, and the preview reload waits for it
        // to finish.
        withContext(viewModel.restartSeriesInteractor.dispatcher) {
            viewModel.restartSeriesInteractor(series)
        }
        viewModel.loadPreviewData(transaction, show = true)
    }
}
