/*
 * Runs the video screen's setup inside a state transaction. It records the current point, starts
 * the data load and an optional tutorial load in parallel, and applies the feature flags. It then
 * follows the player's state.
 */
package app.ui5

import app.account.sync.writeValue
import app.mvi.StateViewModel
import app.navigation.WorkoutPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SetupFlowCoroutine(
    val viewModel: VideoViewModel,
) : suspend (StateViewModel.Transaction, CoroutineScope) -> Unit {

    override suspend fun invoke(transaction: StateViewModel.Transaction, scope: CoroutineScope) {
        viewModel.runSetup(SetupAction(transaction, viewModel, 1))
        writeValue(viewModel.preferences.store.keys.lastPoint, viewModel.point)
        val dataLoad = scope.async(block = LoadDataCoroutine(viewModel))
        // A tutorial is only loaded when the point is a plan point that carries one.
        val tutorial = (viewModel.point as? WorkoutPoint.PlanPoint)?.tutorial
        val tutorialLoad = if (tutorial != null) {
            scope.async(block = DelayedLoadCoroutine(viewModel, tutorial.id))
        } else {
            null
        }
        val flags = viewModel.featureFlagsRepository.getFlags()
        transaction.update(FlagsStateUpdate(flags, 1))
        // A session coroutine is launched only when the point has no session id yet. It receives
        // the tutorial load, which may be null.
        if (viewModel.point.sessionId() == null) {
            scope.launch(block = SessionLaunchCoroutine(tutorialLoad, viewModel, transaction))
        }
        // collectLatest cancels the running StateCollectCoroutine whenever the player emits a new
        // state. This setup stays suspended for as long as the flow runs.
        viewModel.player.state.collectLatest(
            StateCollectCoroutine(viewModel, transaction, dataLoad, tutorialLoad)
        )
    }
}
