package app.activity2

import app.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class HistoryStatsJobTest : AppDriver() {

    @Test
    fun completedWorkoutIsCountedInTheHistoryTab() = onMainScreen { calls ->
        // The plan's workout of the day, played and marked complete, then the History tab.
        play(toPlayer + ";$markAsComplete;wait:5000;tap:Finish;wait:3000")
        assertTrue(calls.toString(), "POST /user/plan/workout/complete -> 204" in calls)
        play("tap:History;wait:3000")
        // The server's statistics count the session (the value stands before its tile's label) and the month lists the workout.
        val texts = screenTexts()
        assertEquals(texts.toString(), "1", texts.getOrNull(texts.indexOf("Sessions") - 1))
        assertTrue(texts.toString(), "Morning flow" in texts && "Explore workouts" !in texts)
    }
}
