package app.debugmenu3

import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import app.di.AppComponent
import app.screenrecorder.hinted
import app.screenrecorder.shown
import com.bralerio.YogaApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 58: the debug menu's Remote config: a feature flag's value updated under its dotted key, with
 * "force remote config" on, is the flag the app's remote config gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FeatureFlagJobTest : AppDriver() {

    @Test
    fun updatedFlagIsReadByTheApp() {
        System.setProperty("firebase.remoteconfig.values", """{"feature_flags":{"quizzes":"B"}}""")
        // The flag the authenticator app's token sets (the test build is not debuggable), set before the main
        // screen starts so that its debug menu follows the screen's lifecycle as in a debug build.
        debug.DebugMode.debugFlow.value = true
        onMainScreen { _ ->
            val component = ApplicationProvider.getApplicationContext<YogaApp>().generatedComponent() as AppComponent
            val flags = { runBlocking { component.remoteConfigRepositoryProvider.get().getFeatureFlags() } }
            assertEquals("B", flags()["quizzes"])
            val menu = openMenuSection("Remote config")
            menu.shown("force remote config").performClick()
            menu.hinted("key").text = "feature_flags.quizzes"
            menu.hinted("value").text = "A"
            tapInMenu(menu, "update value")
            idle(2000)
            assertEquals("A", flags()["quizzes"])
        }
    }
}
