package app.selnoto

import app.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 36: the series' three workouts done from its preview (each marked as complete in the
 * player): the first two open the workout-complete screen, the last the series-done screen with the
 * series' history, whose rating ends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SeriesFinishJobTest : AppDriver() {

    @Test
    fun lastWorkoutOpensTheSeriesDoneScreen() = onMainScreen { calls ->
        play("wait:3000;scroll:600;wait:1000;tap:Yoga basics;wait:6000;tap:Join series;wait:5000")
        play(throughTutorial +
            ";$markAsComplete;wait:6000")
        // A workout that does not end the series opens the workout-complete screen, whose Finish returns home.
        assertTrue(screenTexts().toString(), "How was the workout?" in screenTexts())
        play("tap:Finish;wait:3000;$toPreview")
        // The preview, loaded again: the first workout done, the second next.
        assertTrue(screenTexts().toString(), screenTexts().any { it.endsWith("COMPLETED") })
        play("$nextWorkout;tap:Finish;wait:3000;$toPreview;$nextWorkout")
        assertTrue(calls.toString(), calls.count { it == "POST /user/series/workout/complete -> 204" } == 3)
        // The last one opened the series-done screen over the series' history: its name, the days
        // from joining to completion, and the exercises of the three workouts (5 + 5 + 5).
        assertTrue(calls.toString(), calls.any { it.matches(Regex("GET /user/series/\\d+/history -> 200")) })
        val done = screenTexts()
        assertTrue(done.toString(), "Yoga basics" in done && "0 days" in done && "15" in done)
        assertTrue(done.toString(), "Rating" in done)
        // Rating it finishes the series: the main screen again.
        play("tap:Rate;wait:4000")
        assertFalse(screenTexts().toString(), "Rating" in screenTexts())
        assertTrue(screenTexts().toString(), "Home" in screenTexts())
    }

    private val toPreview = "scroll:600;wait:1000;tap:Yoga basics;wait:6000"
    private val nextWorkout = "tap:Start workout;wait:8000;tap:Start;wait:4000;back;wait:1500;tap:Mark as complete;wait:6000"
}
