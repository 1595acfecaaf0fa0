/*
 * Handles a join click for the series preview. It logs the click, refreshes the series'
 * availability through the join interactor and records the series on the analytics user. It then
 * reloads the series while keeping the selected tab.
 */
package app.nps.compose

import app.mvi.ActionStateViewModel.ActionScope
import app.series.events.SeriesPreviewJoinClickEvent
import app.series.state.SeriesScreenState
import app.utils.addUserSeries
import app.utils.logScreen

internal class JoinSeriesCoroutine(
    private val viewModel: SeriesPreviewViewModel,
) : suspend (ActionScope<SeriesScreenState>) -> Unit {

    override suspend fun invoke(scope: ActionScope<SeriesScreenState>) {
        with(viewModel) {
            analyticsManager.logScreen(SeriesPreviewJoinClickEvent(seriesId))
            joinSeriesInteractor.refreshSeriesAvailability(seriesId)
            analyticsManager.addUserSeries(seriesId)
            // Passing false keeps the tab the user was on instead of resetting it to DefaultTab.
            loadSeries(scope, false)
        }
    }
}
