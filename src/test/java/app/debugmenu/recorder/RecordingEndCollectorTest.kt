/*
 * Runs the end of a recording with no screenshot names: a RecorderService built by Robolectric
 * gets a config whose output is a content Uri, the collector is sent ENDED, and the test waits on
 * the view model scope before checking that the resolver deleted that Uri.
 */
package app.debugmenu.recorder

import android.net.Uri
import android.util.Size
import app.notification.DebugPrefs
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import recording.RecorderState
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecorderService
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecorderViewModel

/** The end of a recording: the screenshots are taken from its video, which is deleted after. */
@RunWith(RobolectricTestRunner::class)
class RecordingEndCollectorTest {

    @Test
    fun aRecordingWithNoScreenshotNamesStillDeletesItsVideo() = runBlocking {
        val service = Robolectric.buildService(RecorderService::class.java).create().get()
        val video = Uri.parse("content://media/external/video/media/1")
        // Only the Output's Uri matters to the assertion, since it is the video the collector must
        // delete.
        service.recorderState.config = RecorderState.Config(RecorderState.Output(video, 2), RecorderState.Video(Size(360, 760), 2, 1, 30, 320))
        val viewModel = RecorderViewModel(DebugPrefs(service))
        // The empty list is the screenshot names; even with none, the video must still be deleted.
        RecordingEndCollector(viewModel, service, emptyList()).emit(RecorderState.RecordingState.ENDED)
        // Work launched in the view model's scope may still run after emit returns; joining each
        // child of that scope's job waits for it before the check.
        viewModel.scope.scope.coroutineContext.job.children.forEach { it.join() }
        assertTrue(video in shadowOf(service.contentResolver).deletedUris)
    }
}
