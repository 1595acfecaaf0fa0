/*
 * Drives a step controller from a scheduled task. Each cancel() call advances currentStep and
 * selects it. execute() clears the selection, asks RecorderService to stop recording and resets
 * the counter.
 */
package app.debugmenu.recorder

import android.content.Intent
import app.coroutine.ScheduledTask
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecorderService
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecordingCoordinator

class ScreenshotStepTimer(
    delay: Long,
    val stepController: RecorderSelection,
    val screenRecorder: RecordingCoordinator,
    completion: Long,
) : ScheduledTask(delay, completion) {
    override fun execute() {
        stepController.clearSelection()
        val activity = screenRecorder.activity
        val serviceIntent = Intent(activity, RecorderService::class.java).apply {
            action = "com.fitcoach.recorder.action.RECORDING_STOP"
        }
        activity.startService(serviceIntent)
        currentStep = -1
    }

    var currentStep = -1
    override fun cancel() {
        // Stops advancing once the controller reports that the index has passed its last step.
        if (stepController.isItemSelected(currentStep)) return
        // The pre-increment makes the first call select index 0, and each later call the next
        // index.
        stepController.selectItem(++currentStep)
    }
}
