package tech.torravel.fitapps_debugmenu.services.screen_recorder

import android.app.Activity
import android.app.Application
import android.app.LocaleManager
import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import app.screenrecorder.button
import app.screenrecorder.field
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 59: the debug menu's Take Screenshots asks for the screen capture; with the phone's consent the app
 * binds the recorder service and gives it the start command with the consent, steps through its languages
 * (one localized screen each), then sets its first language back and tells the service to stop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ScreenRecorderJobTest : AppDriver() {

    @Test
    fun takeScreenshotsRecordsEachLanguage() {
        // The flag the authenticator app's token sets (the test build is not debuggable), set before the main
        // screen starts so that its debug menu follows the screen's lifecycle as in a debug build.
        debug.DebugMode.debugFlow.value = true
        onMainScreen { _ -> job() }
    }

    private fun job() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The phone's part: the recorder service that the app binds and starts.
        val recorder = Robolectric.buildService(RecorderService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RecorderService::class.java), recorder.get().onBind(Intent()))
        val menu = openMenuSection("Take Screenshots")
        // A cleared tick time field takes the default tick.
        menu.field("Tick Time in ms:").text = ""
        menu.button("Take Screenshots").performClick()
        // The phone's consent dialog (MediaProjectionPermissionActivity) for the screen capture, answered yes.
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(consent)
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
        idle(300)
        // The services the app started or bound, in order; the start command carries the consent.
        val services = { generateSequence { shadowOf(app).nextStartedService }.toList() }
        val start = services().first { it.action == RecorderService.RECORDING_START }
        recorder.withIntent(start).startCommand(0, 1)
        val languages = linkedSetOf<String>()
        repeat(200) {
            idle(100)
            languages += app.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags()
        }
        assertEquals(listOf("en", "de", "es", "it", "uk"), languages.filter { it.isNotEmpty() })
        assertTrue(services().any { it.action == RecorderService.RECORDING_STOP })
    }
}
