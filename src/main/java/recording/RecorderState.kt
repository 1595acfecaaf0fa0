package recording

import android.app.Service
import android.net.Uri
import android.util.Size
import kotlinx.coroutines.flow.MutableStateFlow
import screenrecord.ScreenRecorder
import storage.RecordingDataManager

/** RecorderService's recording: the running recorder, its state and the output it writes. */
class RecorderState(val service: Service) {
    val dataManager = RecordingDataManager(service)

    /** The recorder while recording, else null. */
    var session: ScreenRecorder? = null

    /** Starts STOPPED until a recording begins. */
    val stateFlow = MutableStateFlow(RecordingState.STOPPED)

    /** The output and video settings of the next recording; none until set. */
    var config: Config? = null

    class Config(val output: Output, val video: Video)

    class Output(val uri: Uri, val format: Int)

    class Video(val size: Size, val encoder: Int, val bitRate: Int, val frameRate: Int, val density: Int)

    enum class RecordingState {
        RECORDING,
        STOPPED,
        ENDED
    }
}
