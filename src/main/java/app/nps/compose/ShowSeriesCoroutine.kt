/*
 * Logs the preview screen-load event. It suspends on actionFlow until loadSeries has emitted
 * series details, then sends those details with the preview's start point to analytics.
 */
package app.nps.compose

import app.mvi.ActionStateViewModel.ActionScope
import app.series.events.SeriesPreviewScreenLoadEvent
import app.series.state.SeriesScreenState
import app.utils.logScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class ShowSeriesCoroutine(
    private val viewModel: SeriesPreviewViewModel,
) : suspend (ActionScope<SeriesScreenState>, CoroutineScope) -> Unit {

    override suspend fun invoke(scope: ActionScope<SeriesScreenState>, coroutineScope: CoroutineScope) {
        with(viewModel) {
            val series = actionFlow.first()
            analyticsManager.logScreen(SeriesPreviewScreenLoadEvent(series, startPoint))
        }
    }
}
