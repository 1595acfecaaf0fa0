/*
 * Handles the debug request to complete workouts. It reads the latest loaded series details and
 * asks the cache runner to cache workouts up to the given number. It then starts a full reload
 * through launchWithFailure, so any failure counts as a data-loading failure.
 */
package app.nps.compose

import app.mvi.ActionStateViewModel.ActionScope
import app.errors.FailureKind
import app.series.state.SeriesScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class ReloadSeriesCoroutine(
    private val viewModel: SeriesPreviewViewModel,
    private val seriesId: Int,
) : suspend (ActionScope<SeriesScreenState>, CoroutineScope) -> Unit {

    override suspend fun invoke(scope: ActionScope<SeriesScreenState>, coroutineScope: CoroutineScope) {
        val interactor = viewModel.debugCompleteSeriesWorkoutsInteractor
        // actionFlow replays its last value, so this returns the most recently loaded details. If
        // loadSeries has not emitted yet, it suspends until it does.
        val series = viewModel.actionFlow.first()
        // The seriesId passed here is whatever the constructor received; onAction fills it with
        // the DebugCompleteWorkouts count.
        interactor.cacheWorkoutsUpTo(series, seriesId)
        viewModel.launchWithFailure(scope, FailureKind.DATA_LOADING_FAILED, ResumeHandler(viewModel))
    }
}
