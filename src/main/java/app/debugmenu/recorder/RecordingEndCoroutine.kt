package app.debugmenu.recorder

import Rj.v_2
import kotlinx.coroutines.flow.Flow
import screenrecord.RecordingController.RecordingState
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecorderService
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecorderViewModel

class RecordingEndCoroutine(
    val flow: Flow<RecordingState>,
    val conflate: Boolean,
    val screenRecorder: RecorderViewModel,
    val service: RecorderService,
    val screenshotNames: List<String>,
) {
    /**
     * Each recording state goes to RecordingEndCollector, through v_2.w only when conflate is set.
     */
    suspend fun run() {
        val coldFlow = if (conflate) v_2.w(flow) else flow
        coldFlow.collect(
            RecordingEndCollector(
                screenRecorder = screenRecorder,
                service = service,
                screenshotNames = screenshotNames,
            )
        )
    }
}
