package app.nps.compose

import app.feature2.NavigateToDestination
import app.mvi.StateViewModel
import app.ui6.AppUtils
import kotlinx.coroutines.flow.first
import marketing.promotion.NavigationAction

/*
    Quit flow:
    1. Log analytics
    2. Quit series
    3. UI navigate away
*/

class QuitHandler(
    private val viewModel: SeriesPreviewViewModel
) : suspend (StateViewModel.Transaction) -> Unit {
    override suspend fun invoke(transaction: StateViewModel.Transaction) {

        // Suspends until actionFlow emits, then works on that first series only.
        val currentSeries = viewModel.actionFlow.first()

        viewModel.trackSeriesEvent(currentSeries.id, "quit")

        viewModel.quitSeriesInteractor(currentSeries)

        AppUtils.removeUserSeries(viewModel.analyticsManager, viewModel.seriesId)

        // Navigation is sent last, only after the series has been quit and removed.
        viewModel.sendEffect(transaction, NavigateToDestination(NavigationAction.Selection))
    }
}
