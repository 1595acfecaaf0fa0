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


    @Test
    fun forceShowOpensWhatsNew() = onMainScreen { _ ->
        // The flag the authenticator app's token sets (the test build is not debuggable).
        debug.DebugMode.debugFlow.value = true
        idle(500)
        // A section header's click stores the section as expanded and closes the menu; opened again, it shows it open.
        tapInMenu(openDebugMenu(), "Whats New")
        idle(1000)
        val menu = openDebugMenu()
        tapInMenu(menu, "Force show")
        menu.dialog?.onBackPressed()
        idle(3000)
        assertTrue(screenTexts().toString(), listOf("What's new", "New practices", "Workout builder", "Series").all { it in screenTexts() })
        val analytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
        assertTrue(analytics.events.toString(), analytics.events.any { it.name == "whats_new__screen__load" })
        tap("Content lambda 1")
        idle(2000)
        assertTrue(analytics.events.toString(), analytics.events.any {
            it.name == "whats_new__screen__click" && it.params.getString("action") == "continue"
        })
        assertTrue(screenTexts().toString(), "Your plan" in screenTexts() && "New practices" !in screenTexts())
    }
}
