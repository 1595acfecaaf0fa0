/*
 * Holds the media projection, recorder and virtual display for one screen capture, and
 * stopRecording tears all of them down. The inner ProjectionCallback routes a system-side
 * projection stop into the same teardown. The fields are public and mutable, so the code that
 * starts recording fills them in.
 */
package screenrecord

import android.content.Context
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection

class ScreenRecorder(val context: Context) {
    var mediaProjection: MediaProjection? = null
    var mediaRecorder: MediaRecorder? = null
    var virtualDisplay: VirtualDisplay? = null
    var isRecording = false
    var projectionCallback: ProjectionCallback? = null
    inner class ProjectionCallback : MediaProjection.Callback() {
        override fun onStop() {
            stopRecording()
        }
    }


    fun stopRecording(): Boolean {
        // No virtual display means recording never started or was already stopped, which counts as a successful stop.
        virtualDisplay ?: return true
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was captured, for
            // example when it is stopped right after starting. That case reports false.
            mediaRecorder?.stop()
            return true
        } catch (e: RuntimeException) {
            return false
        }  finally {
            mediaRecorder?.reset()
            virtualDisplay?.release()
            virtualDisplay = null
            mediaRecorder?.release()
            mediaRecorder = null
            mediaProjection?.let {
                // The callback is unregistered before stop so that stopping the projection does
                // not call back into this teardown.
                projectionCallback?.let { callback ->
                    it.unregisterCallback(callback)
                }
                it.stop()
                mediaProjection = null
            }

            isRecording = false
        }
    }

}
