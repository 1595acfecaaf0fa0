package app.ui5

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 27: back in a running workout shows the quit overlay; Continue goes on, Quit returns to the day's preview. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class WorkoutQuitJobTest : AppDriver() {

    @Test
    fun backAsksToQuitAndQuitReturnsToThePreview() = onMainScreen {
        play(toPlayer +
            ";wait:700;tap:Start;wait:5000;back;wait:1500")
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Quit workout?", "Continue", "Quit")))
        play("tap:Continue;wait:2000")
        // The exercise plays on (its controls hide while it plays): the session timer shows.
        assertTrue(screenTexts().toString(), "Quit workout?" !in screenTexts() && screenTexts().any { it.matches(Regex("\\d\\d:\\d\\d")) })
        play("back;wait:1500;tap:Quit;wait:4000")
        assertTrue(screenTexts().toString(), "Start workout" in screenTexts())
    }
}
