package com.bralerio.debug_menu

import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import app.di.AppComponent
import app.screenrecorder.shown
import com.bralerio.YogaApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 58: the debug menu's Remote config "Edit remote config" opens the editor of the remote config; a
 * value edited in its tree and saved, with "force remote config" on, is what the app's remote config gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class EditRemoteConfigJobTest : AppDriver() {

    @Test
    fun editedConfigIsApplied() {
        System.setProperty("firebase.remoteconfig.values", """{"feature_flags":{"quizzes":"B"}}""")
        // The flag the authenticator app's token sets (the test build is not debuggable), set before the main
        // screen starts so that its debug menu follows the screen's lifecycle as in a debug build.
        debug.DebugMode.debugFlow.value = true
        onMainScreen { _ ->
            val menu = openMenuSection("Remote config")
            menu.shown("force remote config").performClick()
            tapInMenu(menu, "Edit remote config")
            idle(3000)
            assertEquals("EditRemoteConfigActivity", activity?.javaClass?.simpleName)
            play("tap:root: object. Tap to expand;wait:1000;tap:feature_flags: object. Tap to expand;wait:1000")
            type("A")
            play("wait:500;tap:Save;wait:2000")
            val component = ApplicationProvider.getApplicationContext<YogaApp>().generatedComponent() as AppComponent
            assertEquals("A", runBlocking { component.remoteConfigRepositoryProvider.get().getFeatureFlags() }["quizzes"])
        }
    }
}
