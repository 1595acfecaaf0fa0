package app.nps.compose

import app.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 35: a joined series with a workout done starts over from its preview's More → Start over. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SeriesRestartJobTest : AppDriver() {

    @Test
    fun seriesStartsOverFromItsPreview() = onMainScreen { calls ->
        play("wait:3000;scroll:600;wait:1000;tap:Yoga basics;wait:6000;tap:Join series;wait:5000")
        play(throughTutorial + ";$markAsComplete;wait:6000")
        // The workout-complete screen, whose Finish returns home; the preview again.
        assertTrue(screenTexts().toString(), "How was the workout?" in screenTexts())
        play("tap:Finish;wait:3000;scroll:600;wait:1000;tap:Yoga basics;wait:6000")
        assertTrue(screenTexts().toString(), screenTexts().any { it.endsWith("COMPLETED") })
        play("tap:More;wait:1000;tap:Start over;wait:5000")
        assertTrue(calls.toString(), calls.any { it.matches(Regex("DELETE /user/series/\\d+/workouts -> 204")) })
        // The server's user series starts again: no workout done, the first one in progress.
        assertFalse(screenTexts().toString(), screenTexts().any { it.endsWith("COMPLETED") })
        assertTrue(screenTexts().toString(), screenTexts().any { it.endsWith("IN_PROGRESS") })
    }
}
