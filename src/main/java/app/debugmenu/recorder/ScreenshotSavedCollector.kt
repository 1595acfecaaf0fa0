/*
 * Shows a toast on the coordinator's activity for each value the flow emits, after checking that
 * the collecting coroutine is still active.
 */
package app.debugmenu.recorder

import app.ui6.showToastMessage
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecordingCoordinator

class ScreenshotSavedCollector(
    val recorder: RecordingCoordinator,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        coroutineContext.ensureActive()
        recorder.activity.showToastMessage("ScreenShots saved")
    }
}
