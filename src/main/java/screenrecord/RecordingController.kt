/*
 * Builds a recording session while it is constructed. It inserts a pending MP4 entry into the
 * configured folder through the content resolver, derives a capture resolution from the configured
 * width and the display's aspect ratio, and stores the resulting session on the config. It also
 * exposes the recording state as a read-only flow that starts at STOPPED.
 */
package screenrecord

import android.app.Service
import android.content.ContentValues
import android.os.Build
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class RecordingController(
    private val config: ConfigHelper,
    private val service: Service
) {
    private val dataManager = DataManager(service, config.folderUri)
    private val session = run {
        val time = LocalDateTime.now()
        val name = "REC_" + YogaUtils.formatTime(time)

        // Creates the pending video entry in the output folder
        val folderUri = config.folderUri
        val values = ContentValues()
        values.put("_display_name", name)
        val currentTimeMillis = System.currentTimeMillis()
        // These MediaStore columns are in seconds, so the millisecond clock is divided by 1000.
        values.put("date_added", currentTimeMillis / 1000)
        values.put("date_modified", currentTimeMillis / 1000)
        values.put("mime_type", "video/mp4")
        // The is_pending column exists only from API 29. Setting it to 1 hides the entry from
        // other apps until it is cleared.
        if (Build.VERSION.SDK_INT >= 29) {
            values.put("is_pending", 1)
        }
        // If insert returns null, session is null and config.session is left untouched.
        val uri = dataManager.context.contentResolver.insert(folderUri, values)
        uri?.let {

            val screenWidth = config.videoWidth
            val displayMetrics = config.displayMetrics.value

            val screenWidthPixels = displayMetrics.widthPixels.toFloat()
            val screenHeightPixels = displayMetrics.heightPixels.toFloat()

            // Dividing the long side by the short one keeps the ratio at 1 or above in either
            // orientation.
            val aspectRatio = if (screenWidthPixels > screenHeightPixels) {
                screenWidthPixels / screenHeightPixels
            } else {
                screenHeightPixels / screenWidthPixels
            }

            // The configured width is treated as the short side. For example, width 720 on a
            // 1000x2000 display gives ratio 2.0 and height 1440; fractional results are truncated.
            val screenHeight = (screenWidth.toFloat() * aspectRatio).toInt()
            val recorderResolution = RecorderResolution(screenWidth, screenHeight)
            val displayDensity = config.displayMetrics.value.densityDpi

            val recordingSettings = RecordingSettings(
                resolution = recorderResolution,
                displayDensity = displayDensity
            )

            val recordingTarget = RecordingTarget(uri)

            val recordingSession = RecordingSession(recordingSettings, recordingTarget)
            config.session = recordingSession
            recordingSession
        }
    }
    private var recorder: ScreenRecorder? = null

    private val state = MutableStateFlow(RecordingState.STOPPED)

    val stateFlow = state.asStateFlow()

    enum class RecordingState {
        RECORDING,
        STOPPED,
        ENDED
    }
}
