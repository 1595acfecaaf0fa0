package callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.debugmenu.recorder.RecordingEndCoroutine
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecorderService
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecordingCoordinator

/**
 * Runs once RecorderService is bound (kind 16 of the shared recorder lambdas): the end of the
 * recording is watched in the recorder view model's scope, which turns it into screenshots.
 */
class RecorderStartedCallback(
    val coordinator: RecordingCoordinator,
    val kind: Int,
) : (CoroutineScope, RecorderService) -> Unit {
    override fun invoke(scope: CoroutineScope, recordService: RecorderService) {
        val viewModel = coordinator.viewModelProvider.value
        val screenshotNames = coordinator.arguments.getItems()
        val states = recordService.recorderState.stateFlow
        // The end-of-recording work runs in the view model's scope, not in the scope passed here.
        viewModel.scope.scope.launch {
            RecordingEndCoroutine(states, false, viewModel, recordService, screenshotNames).run()
        }
    }
}
