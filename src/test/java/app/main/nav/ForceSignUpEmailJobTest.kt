/*
 * Checks that the sign-up e-mail step's load event is absent until the debug menu forces the step
 * open, then present, with its CONTINUE button on screen.
 */
package app.main.nav

import app.AppDriver
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The debug menu's Sign Up Email "Force show" opens the sign-up e-mail step over the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ForceSignUpEmailJobTest : AppDriver() {

    @Test
    fun forceShowOpensSignUpEmail() = onMainScreen { _ ->
        val events = FirebaseAnalytics.getInstance(activity!!).events
        // Checked first, so the later load event can only come from the forced show.
        assertTrue(events.map { it.name }.toString(), events.none { it.name == "ob_sign_up_email__screen__load" })
        inDebugMenu("Sign Up Email", "Force show")
        // Gives the step time to open and log its load event.
        idle(1000)
        assertTrue(events.map { it.name }.toString(), events.any { it.name == "ob_sign_up_email__screen__load" })
        assertTrue(screenTexts().toString(), "CONTINUE" in screenTexts())
    }
}
