package app.activity2

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 39: the History tab loads the user's statistics, the month's workouts and the history pages from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class HistoryTabJobTest : AppDriver() {

    @Test
    fun historyTabLoadsTheStatisticsAndTheMonthFromTheServer() = onMainScreen { calls ->
        play("tap:History;wait:3000")
        assertTrue(calls.toString(), listOf("GET /user/activity-statistics -> 200", "GET /user/workout/history -> 200",
            "GET /user/activity-history -> 200").all { it in calls })
        assertTrue(screenTexts().toString(), "Explore workouts" in screenTexts())
    }
}
