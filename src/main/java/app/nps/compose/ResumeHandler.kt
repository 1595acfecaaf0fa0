/*
 * Resumes by making the same loadSeries call as RestartHandler, with no analytics or refresh
 * first.
 */
package app.nps.compose

import app.mvi.ActionStateViewModel.ActionScope
import app.series.state.SeriesScreenState

class ResumeHandler(private val viewModel: SeriesPreviewViewModel) : suspend (ActionScope<SeriesScreenState>) -> Unit {

    override suspend fun invoke(transaction: ActionScope<SeriesScreenState>) {
        viewModel.loadSeries(transaction, true)
    }
}
