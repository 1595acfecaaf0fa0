package app.debugmenu3

import app.AppDriver
import app.screenrecorder.views
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/**
 * Job 58: the debug menu's Rate Us "Test present" opens the rate-us sheet on the main screen, which stores the
 * day it was shown; the section then shows that day as "Times presented".
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class RateUsSectionJobTest : AppDriver() {

    @Test
    fun testPresentOpensTheRateUsSheet() = onMainScreen { _ ->
        inDebugMenu("Rate Us", "Test present")
        assertTrue(screenTexts().toString(), "Tap a star to rate it" in screenTexts())
        val menu = openDebugMenu()
        val shown = menu.views().filterIsInstance<android.widget.TextView>().map { it.text.toString() }
        assertTrue(shown.toString(), shown.any { LocalDate.now().toString() in it })
    }
}
