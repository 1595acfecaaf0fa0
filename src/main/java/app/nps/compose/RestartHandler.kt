/*
 * Restarts the previewed series. It logs the start-over click, refreshes the series on the
 * interactor's own dispatcher, then reloads the screen state.
 */
package app.nps.compose

import app.mvi.ActionStateViewModel.ActionScope
import app.series.state.SeriesScreenState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class RestartHandler(
    private val viewModel: SeriesPreviewViewModel
) : suspend (ActionScope<SeriesScreenState>) -> Unit {
    override suspend fun invoke(transaction: ActionScope<SeriesScreenState>) {
        val series = viewModel.actionFlow.first()
        // analytics
        viewModel.logExtraClick(series.id, "start_over")

        withContext(viewModel.restartSeriesInteractor.dispatcher) {
            viewModel.restartSeriesInteractor.refreshAvailableSeries(series)
        }
        // The reload starts only after the refresh finishes, because withContext suspends until
        // its block returns.
        viewModel.loadSeries(transaction, true)
    }
}
