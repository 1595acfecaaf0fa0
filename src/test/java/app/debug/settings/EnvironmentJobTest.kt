package app.debug.settings

import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import app.di.AppComponent
import app.screenrecorder.field
import app.screenrecorder.shown
import com.bralerio.YogaApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Job 58: the debug menu's Environment: a custom environment saved with its switch on is the server
 * environment the app reads (its base URL for the next start, its x-api-key for each request).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class EnvironmentJobTest : AppDriver() {

    @Test
    fun customEnvironmentIsTheOneTheAppReads() {
        // The flag the authenticator app's token sets (the test build is not debuggable), set before the main
        // screen starts so that its debug menu follows the screen's lifecycle as in a debug build.
        debug.DebugMode.debugFlow.value = true
        onMainScreen { _ -> job() }
    }

    private fun job() {
        val menu = openMenuSection("Environment")
        menu.shown("Use custom environment").performClick()
        menu.field("Custom environment baseUrl:").text = "http://127.0.0.1:8090/"
        menu.field("Custom environment xApiKey:").text = "debug-key"
        tapInMenu(menu, "Save custom environment")
        idle(1000)
        assertEquals("Restart application to apply changes", ShadowToast.getTextOfLatestToast())
        val component = ApplicationProvider.getApplicationContext<YogaApp>().generatedComponent() as AppComponent
        val environment = component.debugEnvironmentProvider.get().getEnvironment()
        assertEquals("http://127.0.0.1:8090/" to "debug-key", environment.baseUrl to environment.xApiKey)
    }
}
