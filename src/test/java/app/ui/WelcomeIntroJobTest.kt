package app.ui

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 12: the debug menu's Intro flow "Show intro flow" opens the welcome intro (welcome_intro_screen) over the
 * main screen with the user's greeting (a user without a first name: the nameless title); back closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class WelcomeIntroJobTest : AppDriver() {

    @Test
    fun showIntroFlowOpensTheWelcomeIntro() = onMainScreen { _ ->
        inDebugMenu("Intro flow", "Show intro flow")
        assertTrue(screenTexts().toString(), listOf("Welcome intro", "Status text mapper 4").all { it in screenTexts() })
        activity!!.onBackPressed()
        idle(2000)
        assertTrue(screenTexts().toString(), "Your plan" in screenTexts() && "Welcome intro" !in screenTexts())
    }
}
