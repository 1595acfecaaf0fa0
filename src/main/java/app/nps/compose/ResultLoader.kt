/*
 * Starts the workout from the preview. It reads the current series and the first result. When a
 * workout is present, it sends a start-click analytics event and stores the series and workout
 * pair on the view model. Then it navigates to the video destination.
 */
package app.nps.compose

import app.feature2.NavigateToDestination
import app.mvi.ActionStateViewModel.ActionScope
import app.series.state.SeriesScreenState
import app.series.events.SeriesPreviewStartClickEvent
import app.ui6.AnalyticsDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ResultLoader(
    private val viewModel: SeriesPreviewViewModel
) : suspend (ActionScope<SeriesScreenState>, CoroutineScope) -> Unit {
    override suspend fun invoke(
        transaction: ActionScope<SeriesScreenState>,
        scope: CoroutineScope
    ) {
        val series = viewModel.actionFlow.first()
        // If the first resultFlow value is null, nothing happens: no event, no stored pair and no
        // navigation.
        viewModel.resultFlow.first()?.let { workout ->
            AnalyticsDispatcher.dispatch(
                viewModel.analyticsManager,
                SeriesPreviewStartClickEvent(
                    seriesId = series.id,
                    workoutId = workout.id,
                    startPoint = viewModel.startPoint
                )
            )
            viewModel.pendingCompletedState = series to workout
            transaction.sendEffect(
                NavigateToDestination(viewModel::seriesPreviewVideoAction)
            )
        }
    }
}
