/*
 * Drives the app from its main screen to force the what's-new screen open, then checks its texts
 * and the analytics it logs: one event on load and one click event carrying the continue action
 * once the screen is closed.
 */
package app.feedback.ui

import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 52: the debug menu's What's new "Force show" opens the what's-new screen over the main screen; Continue closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class WhatsNewJobTest : AppDriver() {


    /**
     * The recorded server calls that onMainScreen passes in are not used here.
     */
    @Test
    fun forceShowOpensWhatsNew() = onMainScreen { _ ->
        inDebugMenu("Whats New", "Force show")
        assertTrue(screenTexts().toString(), listOf("What's new", "New practices", "Workout builder", "Series").all { it in screenTexts() })
        val analytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
        assertTrue(analytics.events.toString(), analytics.events.any { it.name == "whats_new__screen__load" })
        tap("Continue")
        // Gives the close and its click event time to land before the event list is read.
        idle(2000)
        assertTrue(analytics.events.toString(), analytics.events.any {
            it.name == "whats_new__screen__click" && it.params.getString("action") == "continue"
        })
        // "Your plan" showing with "New practices" gone means the main screen is on top again.
        assertTrue(screenTexts().toString(), "Your plan" in screenTexts() && "New practices" !in screenTexts())
    }
}
