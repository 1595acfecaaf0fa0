package app.debugmenu.recorder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecordingCoordinator

class ScreenshotCollectionCoroutine(
    val flow: Flow<Unit>,
    val conflate: Boolean,
    val recorder: RecordingCoordinator,
) {
    suspend fun run() {
        // conflate() is applied only when conflate is true; otherwise the flow is collected as given.
        val coldFlow = if (conflate) flow.conflate() else flow
        coldFlow.collect(ScreenshotSavedCollector(recorder))
    }
}
