/*
 * Collects a stream of recording states into a RecordingEndCollector built from the given view
 * model, service and screenshot names.
 */
package app.debugmenu.recorder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import recording.RecorderState.RecordingState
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
     * Each recording state goes to RecordingEndCollector, through conflate() only when conflate is set.
     */
    suspend fun run() {
        // With conflation, a slow collector sees only the latest state. An ENDED state that is
        // quickly replaced by another state can therefore be skipped.
        val coldFlow = if (conflate) flow.conflate() else flow
        coldFlow.collect(
            RecordingEndCollector(
                screenRecorder = screenRecorder,
                service = service,
                screenshotNames = screenshotNames,
            )
        )
    }
}
