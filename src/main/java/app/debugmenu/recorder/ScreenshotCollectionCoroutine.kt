package app.debugmenu.recorder

import Rj.v_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecordingCoordinator

class ScreenshotCollectionCoroutine(
    val flow: Flow<Unit>,
    val conflate: Boolean,
    val recorder: RecordingCoordinator,
) {
    suspend fun run() {
        // v_2.w is applied only when conflate is true; otherwise the flow is collected as given.
        val coldFlow = if (conflate) v_2.w(flow) else flow
        coldFlow.collect(ScreenshotSavedCollector(recorder))
    }
}
