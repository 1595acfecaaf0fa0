/*
 * Runs the quit action for the previewed series through the view model. It ends with a one-shot
 * navigation effect.
 */
package app.nps.compose

import app.feature2.NavigateToDestination
import app.mvi.ActionStateViewModel.ActionScope
import app.series.state.SeriesScreenState
import app.utils.removeUserSeries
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
) : suspend (ActionScope<SeriesScreenState>) -> Unit {
    override suspend fun invoke(transaction: ActionScope<SeriesScreenState>) {

        // first() suspends until actionFlow emits, takes that single value and stops collecting.
        val currentSeries = viewModel.actionFlow.first()

        viewModel.logExtraClick(currentSeries.id, "quit")

        viewModel.quiteFromSeriesInteractor.syncAvailableSeries(currentSeries)

        // This step uses viewModel.seriesId, not the id read from the flow.
        viewModel.analyticsManager.removeUserSeries(viewModel.seriesId)

        transaction.sendEffect(NavigateToDestination(NavigationAction(2)))
    }
}
