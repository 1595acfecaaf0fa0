/*
 * Runs one of two deferred debug-menu actions chosen by type and always returns Unit. Type 0 looks
 * up a recorder by the string key in the receiver's controller, launches the screen-capture
 * consent intent through it, then dismisses the debug dialog. Any other type offers the argument
 * to the receiver channel without suspending.
 */
package app.debugmenu3

import android.content.Context
import android.media.projection.MediaProjectionManager
import app.screenrecorder.DebugMenuController
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecordingCoordinator

// `type` selects which of the bundled actions runs on invoke.
public class DebugMenuAction(
    val receiver: Any?,
    val type: Int,
    val argument: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val controller = (receiver as TakeScreenshotsItem).actions as DebugMenuController
                val typeKey = argument as String
                val recorders = controller.screenRecorders
                if (recorders != null) {
                    // When there is no recorder map or no entry for the key, nothing is launched,
                    // but the dialog below is still dismissed.
                    val recorder = recorders[typeKey] as RecordingCoordinator?
                    if (recorder != null) {
                        val projectionManager = recorder.activity
                            .getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                        val intent = projectionManager.createScreenCaptureIntent()
                        recorder.recordingLauncher.launch(intent)
                    }
                }
                controller.debugDialog?.dismiss()
                Unit
            }
            else -> {
                (receiver as kotlinx.coroutines.channels.Channel<Any?>).trySend(argument)
                Unit
            }
        }
    }
}
